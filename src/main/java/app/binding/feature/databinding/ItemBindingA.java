/*
 * Finds the layout's toolbar, plain view, list and frame by id and passes them, typed, to the
 * superclass. mapBindings fills five slots, with slot 0 the root view and slots 1 to 4 taken from
 * the id table. The layout has no variables or observables, so executeBindings only clears the
 * dirty flag that invalidateAll set in the constructor.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.ui.feature.databinding.ThemeColorBinding;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.widget.zzz.ToolbarView;

// Binding of layout k2s: its views found by id.
public class ItemBindingA extends ThemeColorBinding {
    /**
     * Slot indexes here must match the cast order in the private constructor; a wrong pairing
     * throws ClassCastException when the binding is created.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kg, 1);
        sViewsWithIds.put(R.id.dq2, 2);
        sViewsWithIds.put(R.id.crd, 3);
        sViewsWithIds.put(R.id.wm7, 4);
    }

    /**
     * The starting -1 never survives construction, because invalidateAll sets the flag to 1 right
     * away.
     */
    private long dirtyFlags = -1L;

    public ItemBindingA(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemBindingA(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarView) bindings[1], (View) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[4]);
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
        // True from construction until the first executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused.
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
