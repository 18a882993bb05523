/*
 * Inflates the promo dialog layout, keeps its six views, and shows the view model's agreement text
 * in contentText. Setting the view model, or any change of the observed LiveData, sets bit 1 of
 * dirtyFlags and asks for a rebind. executeBindings then clears the flags, re-registers the
 * current LiveData as local field 0 and copies its value into the text view. dirtyFlags is read
 * and written only while holding the binding's own lock.
 */
package app.main.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import app.ui.cleanup.PrivacyViewModel;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout dialog_promo (the consent promo dialog): its views found by id, and its variable shown.
public class DialogPromoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the array that mapBindings returns. Indices 1 to 6 match
     * the reads in the private constructor, so adding a view here also needs a larger count in the
     * public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rf0, 1);
        sViewsWithIds.put(R.id.unw, 2);
        sViewsWithIds.put(R.id.crd, 3);
        sViewsWithIds.put(R.id.nve, 4);
        sViewsWithIds.put(R.id.o6_, 5);
        sViewsWithIds.put(R.id.jm2, 6);
    }

    public final LottieAnimationView animationView;
    public final TextView contentText;
    public final RecyclerView featureList;
    public final RecyclerView cardList;
    public final Button acceptButton;
    public final Button dismissButton;
    private PrivacyViewModel viewModel;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    /**
     * Inflates without attaching. The root is added to parent here only when attachToParent is
     * true and parent is non-null, and the binding gets no binding component.
     */
    public static DialogPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_promo, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new DialogPromoBinding(null, root);
    }

    public DialogPromoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 covers index 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the agreement-text LiveData that executeBindings registers.
        super(bindingComponent, root, 1);
        this.animationView = (LottieAnimationView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.featureList = (RecyclerView) bindings[3];
        this.cardList = (RecyclerView) bindings[4];
        this.acceptButton = (Button) bindings[5];
        this.dismissButton = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value before flagging and scheduling, so the next executeBindings reads it. A
     * null value is accepted and clears the text on rebind.
     */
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
        // Ignores variableId and matches by type: any PrivacyViewModel is taken, while null or any
        // other type returns false and changes nothing.
        if (value instanceof PrivacyViewModel) {
            setViewModel((PrivacyViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the view model is read, so a setViewModel that arrives during
        // the bind marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        PrivacyViewModel value = viewModel;
        LiveData<CharSequence> data0 = value == null ? null : value.getAgreementText();
        // Moves the observer at local field 0 to the new LiveData, or drops it when data0 is null.
        // Updates reach onFieldChange once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, data0);
        // A null view model or a null LiveData sets the text to null, which clears it.
        contentText.setText(data0 == null ? null : data0.getValue());
    }
}
