/*
 * The constructor passes a local field count of zero to ViewDataBinding and tags the root, so
 * DataBindingUtil.getBinding can later return this binding from that view. No state is kept:
 * invalidateAll does nothing, setVariable rejects every id, and hasPendingBindings stays false.
 */
package app.databinding.generated.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout knc (app.databinding.generated.BindingMapper): the layout binds no views or variables, only its root.
public class LayoutBindingSeven extends ViewDataBinding {

    public LayoutBindingSeven(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
