/*
 * mapBindings fills a four-slot array with the root and the kg, dq2 and wm7 views. The private
 * constructor passes slots 1 to 3 to ThemeBackgroundBinding as a ToolbarView, a plain View and a
 * FrameLayout. The binding holds no variables, so after construction its one job is the dirty-flag
 * cycle: invalidateAll marks it and requests a rebind, and executeBindings clears it.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.ui.feature.databinding.ThemeBackgroundBinding;
import android.view.View;
import android.widget.FrameLayout;
import com.widget.zzz.ToolbarView;

// Binding of layout ddp: its views found by id.
public class ItemBindingH extends ThemeBackgroundBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // dq2 is cast only to View, so any view type fits that slot, whereas kg and wm7 must be a
        // ToolbarView and a FrameLayout.
        sViewsWithIds.put(R.id.kg, 1);
        sViewsWithIds.put(R.id.dq2, 2);
        sViewsWithIds.put(R.id.wm7, 3);
    }

    private long dirtyFlags = -1L;

    public ItemBindingH(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBindingH(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarView) bindings[1], (View) bindings[2], (FrameLayout) bindings[3]);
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
