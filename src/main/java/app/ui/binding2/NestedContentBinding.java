/*
 * Concrete Data Binding class for the panel layout. The constructor maps the view tree into an
 * eight-slot array, keeps slot 0 as the root NestedScrollView and hands the seven id-mapped views
 * to PanelBinding. With no variables or observed fields, dirtyFlags is its only state.
 * invalidateAll sets it and executeBindings clears it while holding the object's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;
import com.widget.zzz.ToolbarView;

public class NestedContentBinding extends PanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final NestedScrollView scrollRoot;

    private long dirtyFlags;

    public NestedContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private NestedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PanelBinding's parameter order, not slot order: the title comes from
        // slot 5, the toolbar from slot 1 and the value view from slot 4.
        super(bindingComponent, root, 0, (TextView) (bindings[5]), (ToolbarView) (bindings[1]),
                (TextView) (bindings[6]), (TextView) (bindings[2]), (LinearLayoutCompat) (bindings[3]),
                (TextView) (bindings[7]), (TextView) (bindings[4]));
        // All bits set marks everything dirty; invalidateAll then narrows it to 1, which still
        // counts as pending.
        this.dirtyFlags = -1L;
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Schedules the first bind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot numbers here must stay in step with the casts in the constructor.
        viewIdMap.put(R.id.mos, 1);
        viewIdMap.put(R.id.xxx, 2);
        viewIdMap.put(R.id.a31, 3);
        viewIdMap.put(R.id.xxb, 4);
        viewIdMap.put(R.id.mpd, 5);
        viewIdMap.put(R.id.nf6, 6);
        viewIdMap.put(R.id.onr, 7);
    }
}
