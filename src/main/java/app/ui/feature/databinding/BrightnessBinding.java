/*
 * Keeps two views of its layout as public final fields; a subclass builds it, passing the binding
 * component, root and count of observed fields straight to ViewDataBinding.
 */
package app.ui.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout c23.
public abstract class BrightnessBinding extends ViewDataBinding {
    public final ToolbarView back;
    public final FrameLayout cancelable;

    protected BrightnessBinding(Object bindingComponent, View root, int localFieldCount, ToolbarView back, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.cancelable = cancelable;
    }
}
