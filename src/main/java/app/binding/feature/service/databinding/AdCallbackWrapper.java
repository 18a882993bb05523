/*
 * Holds the two views of layout ps that subclasses such as ItemBindingE pick out: the ToolbarView
 * as fullscreen and the FrameLayout as cancelable, both final and set once in the constructor.
 */
package app.binding.feature.service.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout ps.
public abstract class AdCallbackWrapper extends ViewDataBinding {
    public final ToolbarView fullscreen;
    public final FrameLayout cancelable;

    protected AdCallbackWrapper(Object bindingComponent, View root, int localFieldCount, ToolbarView fullscreen, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.fullscreen = fullscreen;
        this.cancelable = cancelable;
    }
}
