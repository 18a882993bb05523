/*
 * Binds the dialog layout without any data variables. A static table gives three view ids their
 * slots, mapBindings fills a four-slot array from the inflated root, and the private constructor
 * casts slots 1 to 3 into the public fields. One dirty bit is the only state: invalidateAll and
 * onFieldChange set it under the binding's lock, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout dialog_prompt (the ad dialog): its views found by id.
public class DialogBinding extends ViewDataBinding {
    /**
     * Slot numbers pair with the casts in the private constructor: wm7 gives cancelable, b2u gives
     * loading and gnt gives fullscreen, and a view of another type in a slot throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wm7, 1);
        sViewsWithIds.put(R.id.b2u, 2);
        sViewsWithIds.put(R.id.gnt, 3);
    }

    public final FrameLayout cancelable;
    public final FrameLayout loading;
    public final ImageView fullscreen;
    private long dirtyFlags = -1L;

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so attachToParent with a null parent
        // leaves it detached.
        View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new DialogBinding(null, root);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelable = (FrameLayout) bindings[1];
        this.loading = (FrameLayout) bindings[2];
        this.fullscreen = (ImageView) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a new binding starts with one pass pending.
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
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated here; a pass only ends the pending state.
            dirtyFlags = 0L;
        }
    }
}
