/*
 * Inflates its layout, asks mapBindings to collect the views listed in a static id table, and
 * tracks pending rebinds with a dirty-flag field guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout dialog_info (the policy page dialog): its views found by id.
public class AdManager extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills; the constructor reads
        // slots 1 and 2.
        sViewsWithIds.put(R.id.mos, 1);
        sViewsWithIds.put(R.id.rg0, 2);
    }

    public final Toolbar toolbar;
    public final FrameLayout container;
    private long dirtyFlags = -1L;

    public static AdManager inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        // The layout is always inflated unattached and added afterwards only when asked and a
        // parent exists.
        if (attachToParent && parent != null) parent.addView(root);
        return new AdManager(null, root);
    }

    public AdManager(DataBindingComponent bindingComponent, View root) {
        // 3 is the length of the array mapBindings returns, one more than the largest slot in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdManager(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
