/*
 * Inflates the toolbar page layout and exposes its toolbar. mapBindings fills a two-slot array
 * from the root: the root goes in slot 0 and the toolbar in the slot that sViewsWithIds assigns.
 * The private constructor reads the toolbar out, clears the root's tag and calls setRootTag to
 * link the root to this binding. No variables or observed fields exist, so each binding hook is
 * empty or returns false.
 */
package app.feature.shared.page.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout p5_toolbar_page: the page's toolbar (app.feature.page.ToolbarFragment).
public class ToolbarFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.p5_toolbar, 1);
    }

    public final Toolbar toolbar;

    public static ToolbarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p5_toolbar_page, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ToolbarFragmentBinding(null, root);
    }

    public ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root plus the one mapped view, so adding a view to sViewsWithIds means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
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
