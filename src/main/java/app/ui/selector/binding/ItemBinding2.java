/*
 * Abstract data-binding class holding one container view of its layout, set by the constructor
 * after ViewDataBinding takes the other arguments.
 */
package app.ui.selector.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout k9m.
public abstract class ItemBinding2 extends ViewDataBinding {
    public final View container;

    protected ItemBinding2(Object bindingComponent, View root, int localFieldCount, View container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
