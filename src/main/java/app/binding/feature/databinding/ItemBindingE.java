/*
 * The public constructor lets mapBindings gather the root, kg and wm7 views into a three-slot
 * array. The private constructor passes slot 1 as a ToolbarView and slot 2 as a FrameLayout to
 * AdCallbackWrapper, which keeps them as fullscreen and cancelable. No variables are bound, so the
 * only state is a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.binding.feature.service.databinding.AdCallbackWrapper;
import android.widget.FrameLayout;
import com.widget.zzz.ToolbarView;

// Binding of layout ps: its views found by id.
public class ItemBindingE extends AdCallbackWrapper {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kg, 1);
        sViewsWithIds.put(R.id.wm7, 2);
    }

    private long dirtyFlags = -1L;

    public ItemBindingE(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBindingE(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts throw ClassCastException if the kg or wm7 view in the layout is of another
        // type.
        super(bindingComponent, root, 0, (ToolbarView) bindings[1], (FrameLayout) bindings[2]);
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
