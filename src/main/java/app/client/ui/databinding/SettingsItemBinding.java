/*
 * Holds the views of one settings row and fills them from a MenuItem. setItem stores the item,
 * marks the binding dirty and requests a rebind. executeBindings then writes the title and
 * subtitle, hides an empty subtitle, and shows the persistent view only for toggle items.
 */
package app.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.ui.settings.SettingsFragment;

// Binding of layout settings_item: one settings row, its title and subtitle, and the switch of a toggle row.
public class SettingsItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final View persistent;
    public final View cancelable;
    /**
     * Null until setItem is called; with no item, executeBindings leaves the views as they are.
     */
    private SettingsFragment.MenuItem item;
    private boolean dirty;

    protected SettingsItemBinding(View root) {
        super((Object) null, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.persistent = root.findViewById(R.id.persistent);
        this.cancelable = root.findViewById(R.id.cancelable);
    }

    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SettingsItemBinding(inflater.inflate(R.layout.settings_item, parent, attachToParent));
    }

    public SettingsFragment.MenuItem getItem() {
        return item;
    }

    public void setItem(SettingsFragment.MenuItem item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Nothing is cleared or hidden here, so a row whose item is reset to null keeps the texts
        // of its last item.
        if (item == null) return;
        title.setText(item.getTitleText());
        subtitle.setText(item.getSubtitle());
        // An empty subtitle is collapsed with GONE. getSubtitle is called again for this check, so
        // a null subtitle would throw here.
        subtitle.setVisibility(item.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        // Every type other than TYPE_TOGGLE hides the view explicitly, so a reused row that last
        // showed a toggle item does not keep it.
        persistent.setVisibility(item.getType() == SettingsFragment.MenuItem.TYPE_TOGGLE ? View.VISIBLE : View.GONE);
    }
}
