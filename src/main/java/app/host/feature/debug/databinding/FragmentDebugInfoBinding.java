/*
 * Binds the debug info layout to a LogToggleViewModel by hand. Views are found by id; setViewModel
 * wires the listeners and observes logEnabled in local field 0, and executeBindings copies that
 * value onto the switch. Changes flow both ways: from switch to LiveData through the listener, and
 * from LiveData to switch through onFieldChange, the dirty flag and requestRebind. The equality
 * checks on each side keep the two from feeding each other without end.
 */
package app.host.feature.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

import app.debug.panel.LogToggleViewModel;

// Binding of layout fragment_debug_info: the debug panel's rows, its log switch (bound both ways to viewModel.logEnabled)
// and its assets button (viewModel.showLogDialog).
public class FragmentDebugInfoBinding extends ViewDataBinding {
    public final CompoundButton logSwitch;
    public final View assetsButton;
    public final RecyclerView recyclerView;
    private LogToggleViewModel viewModel;
    private boolean dirty;

    protected FragmentDebugInfoBinding(View root) {
        super((Object) null, root, 1);
        this.logSwitch = root.findViewById(R.id.logSwitch);
        this.assetsButton = root.findViewById(R.id.assetsButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentDebugInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDebugInfoBinding(inflater.inflate(R.layout.fragment_debug_info, parent, attachToParent));
    }

    public LogToggleViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LogToggleViewModel viewModel) {
        this.viewModel = viewModel;
        // Passing null unregisters the LiveData, and the lines below remove both listeners.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getLogEnabled());
        logSwitch.setOnCheckedChangeListener(viewModel == null ? null : (button, checked) -> {
            // Writes back only on a real difference. A null LiveData value never equals the switch
            // state, so the first toggle stores it.
            if (!Boolean.valueOf(checked).equals(viewModel.getLogEnabled().getValue())) {
                viewModel.getLogEnabled().setValue(checked);
            }
        });
        assetsButton.setOnClickListener(viewModel == null ? null : viewModel::showLogDialog);
        dirty = true;
        requestRebind();
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return dirty; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    /**
     * Any change in the observed LiveData marks the binding dirty, and returning true asks for a
     * rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { dirty = true; return true; }
    @Override
    protected void executeBindings() {
        dirty = false;
        Boolean enabled = viewModel == null ? null : viewModel.getLogEnabled().getValue();
        // A null model or a null value shows as unchecked.
        if (logSwitch.isChecked() != Boolean.TRUE.equals(enabled)) logSwitch.setChecked(Boolean.TRUE.equals(enabled));
    }
}
