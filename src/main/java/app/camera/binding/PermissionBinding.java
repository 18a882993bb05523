/*
 * Keeps the Button of layout jdq as the final field cancelable, set once by the constructor, which
 * passes localFieldCount on to ViewDataBinding.
 */
package app.camera.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

// Binding of layout jdq: the views its screen reads.
public abstract class PermissionBinding extends ViewDataBinding {
    public final Button cancelable;

    protected PermissionBinding(Object bindingComponent, View root, int localFieldCount, Button cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.cancelable = cancelable;
    }
}
