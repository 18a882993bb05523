/*
 * Keeps four views of layout cjd as final fields set once by the constructor: a ToolbarView
 * fullscreen, a TextView durationText, a SeekBar loading and a FrameLayout cancelable.
 * localFieldCount goes straight to ViewDataBinding as the number of objects the subclass observes.
 */
package app.binding.feature.service.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout cjd.
public abstract class AdManager extends ViewDataBinding {
    public final ToolbarView fullscreen;
    public final TextView durationText;
    public final SeekBar loading;
    public final FrameLayout cancelable;

    protected AdManager(Object bindingComponent, View root, int localFieldCount, ToolbarView fullscreen, TextView durationText, SeekBar loading, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.fullscreen = fullscreen;
        this.durationText = durationText;
        this.loading = loading;
        this.cancelable = cancelable;
    }
}
