/*
 * Concrete binding for layout zd5. mapBindings fills a 5-slot array with the root ConstraintLayout
 * in slot 0 and the four ids of sViewsWithIds in slots 1 to 4, and the constructor casts these for
 * TextPanelBinding. With no variables, the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding.widget.panel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public class TextPanelBindingImpl extends TextPanelBinding {

  /**
   * indices
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * views
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.p19, 1);
    sViewsWithIds.put(R.id.iof, 2);
    sViewsWithIds.put(R.id.e6_, 3);
    sViewsWithIds.put(R.id.ja3, 4);
  }

  public TextPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }


  public TextPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed out of order: firstText is slot 3 (R.id.e6_), secondText slot 4 (R.id.ja3),
    // thirdText slot 2 (R.id.iof) and fourthText slot 1 (R.id.p19).
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[2], (TextView) bindings[1]);
    mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then records this binding on the root.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work for any nonzero flag, including the initial -1.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
