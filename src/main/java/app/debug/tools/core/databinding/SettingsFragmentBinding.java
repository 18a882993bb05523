/*
 * Inflates the debug settings layout and looks up its toggle switch and RecyclerView by id. With
 * no variables or observed values, each binding callback does nothing or returns false, so the
 * screen drives both views directly.
 */
package app.debug.tools.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

// Binding of layout debug_settings: the debug settings page's switch above its rows.
public class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * Typed as CompoundButton, so any switch or checkbox subclass with this id fits.
     */
    public final CompoundButton toggleSwitch;
    public final RecyclerView recyclerView;

    protected SettingsFragmentBinding(View root) {
        super((Object) null, root, 0);
        // A missing id leaves the field null, because findViewById returns null when nothing
        // matches.
        this.toggleSwitch = root.findViewById(R.id.toggleSwitch);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater, so when it is true both lookups run on the
        // parent that inflate returns.
        return new SettingsFragmentBinding(inflater.inflate(R.layout.debug_settings, parent, attachToParent));
    }

    /**
     * Empty, because there is nothing to mark dirty or rebind.
     */
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
