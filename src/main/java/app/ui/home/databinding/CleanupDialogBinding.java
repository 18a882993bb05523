/*
 * Inflates the consent dialog, finds its five views through the id table and binds two texts of a
 * PrivacyViewModel. Setting the model, a LiveData change or invalidateAll marks one dirty bit and
 * requests a rebind; executeBindings clears it, re-registers both LiveData and copies their
 * current values into the views.
 */
package app.ui.home.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import app.ui.cleanup.PrivacyViewModel;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout dialog_cleanup (the consent dialog): its views found by id, and its variable shown.
public class CleanupDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; these ids take slots 1 to 5,
     * which is why that array is sized 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unw, 1);
        sViewsWithIds.put(R.id.br5, 2);
        sViewsWithIds.put(R.id.wlb, 3);
        sViewsWithIds.put(R.id.jl4, 4);
        sViewsWithIds.put(R.id.i33, 5);
    }

    public final TextView agreementText;
    public final TextView disclaimerText;
    public final CheckBox agreeCheckBox;
    public final Button confirmButton;
    public final Button dismissButton;
    private PrivacyViewModel viewModel;
    /**
     * Starting at -1 leaves a binding pending from creation; the constructor's invalidateAll
     * narrows it to bit 1, the only bit used after that.
     */
    private long dirtyFlags = -1L;

    public static CleanupDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand, so attachToParent with a null parent just
        // gives an unattached root.
        View root = inflater.inflate(R.layout.dialog_cleanup, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new CleanupDialogBinding(null, root);
    }

    public CleanupDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CleanupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.agreementText = (TextView) bindings[1];
        this.disclaimerText = (TextView) bindings[2];
        this.agreeCheckBox = (CheckBox) bindings[3];
        this.confirmButton = (Button) bindings[4];
        this.dismissButton = (Button) bindings[5];
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings runs even with no model set and
        // leaves both texts null.
        invalidateAll();
    }

    public void setViewModel(PrivacyViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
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
        if (value instanceof PrivacyViewModel) {
            setViewModel((PrivacyViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either LiveData changing sets the same single bit, so both texts are rebound together.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change that lands during binding marks it
            // dirty again instead of being lost.
            dirtyFlags = 0L;
        }
        PrivacyViewModel value = viewModel;
        LiveData<CharSequence> data0 = value == null ? null : value.getAgreementText();
        // Registration ties this LiveData to slot 0, so its later changes reach onFieldChange; a
        // null model unregisters it and clears the text.
        updateLiveDataRegistration(0, data0);
        agreementText.setText(data0 == null ? null : data0.getValue());
        LiveData<CharSequence> data1 = value == null ? null : value.getDisclaimerText();
        updateLiveDataRegistration(1, data1);
        disclaimerText.setText(data1 == null ? null : data1.getValue());
    }
}
