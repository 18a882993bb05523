/*
 * Keeps only the root of layout lsd. Zero local fields are registered, so no observed object can
 * trigger onFieldChange, and setVariable rejects every id because the layout declares none.
 */
package app.binding.feature.mapper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout lsd (app.binding.feature.mapper.LayoutDataBinderMapper): it binds no views or variables, only its root.
public class ViewBindingThree extends ViewDataBinding {

    public ViewBindingThree(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Stores this binding as the root's tag, the one link from the view back to it.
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
