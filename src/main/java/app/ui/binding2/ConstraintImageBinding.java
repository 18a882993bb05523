/*
 * Concrete Data Binding class for the image-and-text layout. The constructor maps the inflated
 * view tree into a four-slot array, keeps slot 0 as the root ConstraintLayout and passes slots 1
 * to 3 to ImageTextBinding as two images and a title. It declares no variables or observed fields.
 * Its only state is dirtyFlags, which invalidateAll sets and executeBindings clears while holding
 * the object's monitor.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public class ConstraintImageBinding extends ImageTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; every access synchronizes on this.
     */
    private long dirtyFlags;

    public ConstraintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 4 covers the root plus the three ids registered in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ConstraintImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) (bindings[1]), (AppCompatImageView) (bindings[2]),
                (TextView) (bindings[3]));
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no view values to push, so executing only clears the pending flag and
            // makes hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These id-to-slot numbers must match the constructor casts: slots 1 and 2 become the
        // images and slot 3 the text view.
        viewIdMap.put(R.id.ntt, 1);
        viewIdMap.put(R.id.fhp, 2);
        viewIdMap.put(R.id.b96, 3);
    }
}
