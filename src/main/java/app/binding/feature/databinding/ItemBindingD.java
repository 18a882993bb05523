/*
 * The public constructor has mapBindings fill a three-slot array from the root view. The private
 * constructor copies slot 1 into icon and slot 2 into title, so those fields are fixed for the
 * binding's life. With no variables or observed fields, the only state is one dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings just clears it, and
 * hasPendingBindings is true while it is nonzero.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import android.widget.ImageView;
import android.widget.TextView;

// Binding of layout s14: its views found by id.
public class ItemBindingD extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id lo3 becomes icon and id title becomes title, while slot 0 stays the root.
        sViewsWithIds.put(R.id.lo3, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    private long dirtyFlags = -1L;

    public final ImageView icon;
    public final TextView title;

    public ItemBindingD(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBindingD(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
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
