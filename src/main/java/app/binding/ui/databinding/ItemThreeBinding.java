/*
 * Holds the root of layout lq6 with no views, variables or observed fields. All five overrides are
 * empty or answer false, so the binding never schedules or runs any work.
 */
package app.binding.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout lq6 (app.binding.ui.AppDataBinderMapper): the layout binds no views or variables, only its root.
public class ItemThreeBinding extends ViewDataBinding {

    public ItemThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagging the root with this binding lets a lookup from the view return it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
