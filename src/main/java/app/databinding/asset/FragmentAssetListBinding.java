/*
 * Wraps the inflated fragment_asset_list root and finds the title and recycler views by id once,
 * in the constructor. setTitle writes straight into the TextView rather than through a binding
 * variable. So there are no variables and no pending state, and every ViewDataBinding override is
 * empty or returns false.
 */
package app.databinding.asset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

// Binding of layout fragment_asset_list: a debug page's title above its list.
public class FragmentAssetListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView recyclerView;

    protected FragmentAssetListBinding(View root) {
        super((Object) null, root, 0);
        this.titleView = root.findViewById(R.id.title);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentAssetListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes to the inflater, which returns the parent rather than the layout
        // root when it attaches; the ids are then searched from the parent, among its descendants.
        return new FragmentAssetListBinding(inflater.inflate(R.layout.fragment_asset_list, parent, attachToParent));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
