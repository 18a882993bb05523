/*
 * Inflates the debug page list layout and holds its single RecyclerView, found by id. With no
 * variables or observed values, the binding never reports pending work and writes nothing to the
 * view.
 */
package app.debug.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

// Binding of layout debug_page_list: the debug panel's list of work records.
public class PageListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected PageListBinding(View root) {
        super((Object) null, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static PageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, the returned view is the
        // parent, and the RecyclerView is looked up from there.
        return new PageListBinding(inflater.inflate(R.layout.debug_page_list, parent, attachToParent));
    }

    /**
     * Only schedules a rebind; because hasPendingBindings is false and executeBindings is empty,
     * that pass changes no view.
     */
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
}
