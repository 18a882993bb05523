/*
 * Inflates the success dialog, finds five of its views through a static id-to-index table, and
 * fills the two link texts from the view model's LiveData. Setting the view model, invalidating,
 * or a change in either LiveData marks dirtyFlags and leads to a rebind. executeBindings then
 * clears the flags, re-registers both LiveData sources in local slots 0 and 1, and writes their
 * current values. As a result, the texts follow whatever view model was set last.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import app.ui.cleanup.PrivacyViewModel;

import androidx.lifecycle.LiveData;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout dialog_success (the consent success dialog): its views found by id, and its variable shown.
public class SuccessDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to an index from 1 to 5 in the array that mapBindings returns, and the
     * private constructor reads the views back by those same indices. The array has 6 entries, so
     * index 0 is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rf0, 1);
        sViewsWithIds.put(R.id.x99, 2);
        sViewsWithIds.put(R.id.xxb, 3);
        sViewsWithIds.put(R.id.o6_, 4);
        sViewsWithIds.put(R.id.jm2, 5);
    }

    public final LottieAnimationView animationView;
    public final TextView primaryLinkText;
    public final TextView secondaryLinkText;
    public final Button doneButton;
    public final Button cancelable;
    private PrivacyViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and any
     * nonzero value means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public static SuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand, so the root joins the parent only when
        // attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.dialog_success, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SuccessDialogBinding(null, root);
    }

    public SuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings searches the tree under root and places each view whose id is in
        // sViewsWithIds at its index in a 6-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 2);
        this.animationView = (LottieAnimationView) bindings[1];
        this.primaryLinkText = (TextView) bindings[2];
        this.secondaryLinkText = (TextView) bindings[3];
        this.doneButton = (Button) bindings[4];
        this.cancelable = (Button) bindings[5];
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even without a view model; in that case
        // both texts are set to null.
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
        // Accepts any PrivacyViewModel whatever the variableId; any other value returns false and
        // is ignored.
        if (value instanceof PrivacyViewModel) {
            setViewModel((PrivacyViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either registered LiveData marks the binding dirty, and returning true lets
        // the base binding schedule a rebind.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before anything is read, so a change that arrives
            // during the pass sets them again and causes another pass.
            dirtyFlags = 0L;
        }
        PrivacyViewModel value = viewModel;
        LiveData<CharSequence> data0 = value == null ? null : value.getAgreementText();
        // Points slot 0 at the current view model's agreement text. With a null view model, null
        // is passed here and any earlier registration is dropped.
        updateLiveDataRegistration(0, data0);
        primaryLinkText.setText(data0 == null ? null : data0.getValue());
        LiveData<CharSequence> data1 = value == null ? null : value.getDisclaimerText();
        updateLiveDataRegistration(1, data1);
        secondaryLinkText.setText(data1 == null ? null : data1.getValue());
    }
}
