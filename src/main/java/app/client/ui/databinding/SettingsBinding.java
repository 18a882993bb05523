/*
 * Holds the views of the settings layout and shows one menu item in the mode row above the list.
 * setModeItem stores the item, marks the binding dirty and asks the data-binding framework for a
 * rebind. executeBindings then clears the flag and copies the item's title and subtitle into the
 * row, or hides the row when no item is set.
 */
package app.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

import app.ui.settings.SettingsFragment;

// Binding of layout settings: the settings menu list and the mode row bound to its item.
public class SettingsBinding extends ViewDataBinding {
    public final RecyclerView persistent;
    public final View modeRow;
    public final TextView modeTitle;
    public final TextView modeSubtitle;
    /**
     * Stays null until setModeItem is called, and while it is null the mode row is hidden.
     */
    private SettingsFragment.MenuItem modeItem;
    /**
     * Set by setModeItem and invalidateAll and cleared by executeBindings; hasPendingBindings
     * reports it.
     */
    private boolean dirty;

    protected SettingsBinding(View root) {
        // No binding component and zero observed fields, so onFieldChange never has anything to
        // handle.
        super((Object) null, root, 0);
        this.persistent = root.findViewById(R.id.persistent);
        this.modeRow = root.findViewById(R.id.modeRow);
        this.modeTitle = root.findViewById(R.id.modeTitle);
        this.modeSubtitle = root.findViewById(R.id.modeSubtitle);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SettingsBinding(inflater.inflate(R.layout.settings, parent, attachToParent));
    }

    public SettingsFragment.MenuItem getModeItem() {
        return modeItem;
    }

    public void setModeItem(SettingsFragment.MenuItem modeItem) {
        this.modeItem = modeItem;
        dirty = true;
        requestRebind();
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Cleared before the views are written, so a setModeItem that arrives after this point
        // marks the binding dirty again.
        dirty = false;
        // Visibility is set before the null check, so clearing the item hides the row instead of
        // leaving the old text on screen.
        modeRow.setVisibility(modeItem == null ? View.GONE : View.VISIBLE);
        if (modeItem == null) return;
        modeTitle.setText(modeItem.getTitleText());
        modeSubtitle.setText(modeItem.getSubtitle());
    }
}
