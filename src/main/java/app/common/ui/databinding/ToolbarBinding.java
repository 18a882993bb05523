/*
 * Holds the views of activity_toolbar: the app bar, wrapped in its own nested binding, and the
 * frame that hosts fragments. Neither binding declares variables or observed fields. Every binding
 * hook therefore does nothing and nothing is ever pending, so the class only gives callers typed
 * access to views found once in the constructors.
 */
package app.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/** Binding of layout activity_toolbar: the included app bar with its toolbar, and the fragment container. */
public class ToolbarBinding extends ViewDataBinding {
    public final AppBar appBar;
    public final FrameLayout container;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The toolbar is looked up inside the view with id p4_app_bar rather than from the root,
        // so the id i20 only has to be found within that subtree.
        this.appBar = new AppBar(root.findViewById(R.id.p4_app_bar));
        this.container = root.findViewById(R.id.p4_container);
    }

    /** Binding of the included app bar. */
    public static class AppBar extends ViewDataBinding {
        public final Toolbar toolbar;

        public AppBar(View root) {
            // No binding component is passed in, unlike the outer binding, which forwards the one
            // it was given.
            super((Object) null, root, 0);
            this.toolbar = root.findViewById(R.id.i20);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, because no variable can change and no rebind is ever requested.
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

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the framework reports that this layout takes no variables.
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
