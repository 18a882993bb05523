/*
 * Inflates the layout through the static inflate helper, or wraps an already inflated root.
 * mapBindings then fills a four-slot array whose slots 1 to 3 become container, progressBar and
 * percentText. No variables are bound, so besides those fields the binding carries only a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.binding.mapper3.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Binding of layout fragment_loading (the start screen): its views found by id.
public class LoadingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // b2u, ql9 and xxz take slots 1, 2 and 3, which are read back as container, progressBar
        // and percentText.
        sViewsWithIds.put(R.id.b2u, 1);
        sViewsWithIds.put(R.id.ql9, 2);
        sViewsWithIds.put(R.id.xxz, 3);
    }

    private long dirtyFlags = -1L;

    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final TextView percentText;

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the layout's own root; with attach set to true,
        // LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_loading, parent, false);
        // With attachToParent true and a null parent, the root is left unattached rather than
        // failing.
        if (attachToParent && parent != null) parent.addView(root);
        return new LoadingBinding(null, root);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.percentText = (TextView) bindings[3];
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
        // Any variable id is refused, since the layout has none.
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
