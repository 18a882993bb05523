/*
 * Finds the layout's one view with an id, a FrameLayout, and exposes it as the final container
 * field. With no variables or observables, executeBindings only clears the dirty flag that the
 * constructor's invalidateAll set.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import android.widget.FrameLayout;

// Binding of layout vgs: its views found by id.
public class ItemBindingB extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This id fills slot 1 of the two-slot array; slot 0 is the root view.
        sViewsWithIds.put(R.id.wm7, 1);
    }

    private long dirtyFlags = -1L;

    public final FrameLayout container;

    public ItemBindingB(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemBindingB(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the view with this id to be a FrameLayout; any other type throws
        // ClassCastException while the binding is created.
        this.container = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the rebind that invalidateAll requested has run executeBindings.
            return dirtyFlags != 0;
        }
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
