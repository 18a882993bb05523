/*
 * Keeps three views of its layout as public final fields, set in the constructor once
 * ViewDataBinding has taken the binding component, root and observed-field count; fullscreen is
 * typed only as View.
 */
package app.ui.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout ddp.
public abstract class ThemeBackgroundBinding extends ViewDataBinding {
    public final ToolbarView back;
    public final View fullscreen;
    public final FrameLayout cancelable;

    protected ThemeBackgroundBinding(Object bindingComponent, View root, int localFieldCount, ToolbarView back, View fullscreen, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.fullscreen = fullscreen;
        this.cancelable = cancelable;
    }
}
