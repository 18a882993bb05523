/*
 * Binds one debug-panel row to a ListItem. setItem stores the item, marks the binding dirty and
 * requests a rebind. executeBindings later copies the item's label and subtitle into the two text
 * views.
 */
package app.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.debug.panel.BaseItemListFragment;

// Binding of layout debug_item: one row of the debug panel, its label and subtitle bound to the item.
public class ItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    private BaseItemListFragment.ListItem item;
    private boolean dirty;

    protected ItemBinding(View root) {
        super((Object) null, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, inflate returns the
        // parent rather than the row, so the id lookups in the constructor search the parent.
        return new ItemBinding(inflater.inflate(R.layout.debug_item, parent, attachToParent));
    }

    public BaseItemListFragment.ListItem getItem() {
        return item;
    }

    public void setItem(BaseItemListFragment.ListItem item) {
        this.item = item;
        // Kept separate from the base binding's state; hasPendingBindings reports only this flag.
        dirty = true;
        requestRebind();
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Cleared before the item is read, so a setItem call made during the pass marks the
        // binding dirty again.
        dirty = false;
        // With no item set, the two views keep whatever text they last showed.
        if (item == null) return;
        title.setText(item.getLabel());
        subtitle.setText(item.getSubtitle());
    }
}
