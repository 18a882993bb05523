/*
 * Concrete binding for layout s4t. mapBindings walks the inflated view tree and fills a 14-slot
 * array, with slot 0 holding the root NestedScrollView and slots 1 to 13 holding the views listed
 * in sViewsWithIds. The array entries are cast and passed to ScrollPageBinding. The binding has no
 * variables, so its dirty-flag cycle only marks it dirty in invalidateAll and clears it in
 * executeBindings.
 */
package app.databinding.mapper.screen;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;
import com.zalvitix.CustomLayoutView;

public class ScrollPageBindingImpl extends ScrollPageBinding {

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
  public final NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; e.g. R.id.q7o goes to slot 3, which the
    // constructor passes as the footer view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.u2z, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.q7o, 3);
    sViewsWithIds.put(R.id.ntt, 4);
    sViewsWithIds.put(R.id.mo9, 5);
    sViewsWithIds.put(R.id.ts5, 6);
    sViewsWithIds.put(R.id.yc1, 7);
    sViewsWithIds.put(R.id.mpl, 8);
    sViewsWithIds.put(R.id.hst, 9);
    sViewsWithIds.put(R.id.xhw, 10);
    sViewsWithIds.put(R.id.bej, 11);
    sViewsWithIds.put(R.id.sz8, 12);
    sViewsWithIds.put(R.id.cn1, 13);
  }

  public ScrollPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus the 13 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }


  public ScrollPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[12]
        , (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6]
        , (CustomLayoutView) bindings[1], (AppCompatImageView) bindings[10], (TextView) bindings[5]
        , (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[13]
        , (TextView) bindings[2], (ConstraintLayout) bindings[3]);
    mboundView0 = (NestedScrollView) bindings[0];
    // Clears the root's layout tag, the one BindingMapper matched before building this object.
    mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so the first pass runs executeBindings and
    // clears the flag.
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
      // Any nonzero value means pending work; the initial -1 also counts.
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
