/*
 * Inflates the router container layout and exposes its toolbar and frame container. The public
 * constructor has mapBindings fill a three-slot array from the root: the root goes in slot 0, and
 * each view goes in the slot that sViewsWithIds gives its id. The private constructor casts the
 * two views out of the array, clears the root's tag and calls setRootTag so the root points back
 * to this binding. Nothing is bound to variables or observed, so every binding hook is empty or
 * returns false.
 */
package app.feature.shared.page.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout p5_router_container: a toolbar above the routed page's container (app.feature.page.RouterContainerFragment).
public class RouterContainerFragmentBinding extends ViewDataBinding {
    /**
     * Each slot number here must stay below the count passed to mapBindings, and slot 0 is kept
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.p5_toolbar, 1);
        sViewsWithIds.put(R.id.p5_container, 2);
    }

    public final Toolbar toolbar;
    public final FrameLayout container;

    public static RouterContainerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p5_router_container, parent, false);
        // A null parent leaves the root unattached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new RouterContainerFragmentBinding(null, root);
    }

    public RouterContainerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RouterContainerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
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
