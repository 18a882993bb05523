/*
 * Concrete binding for the wvw layout, with no variables or expressions. sViewsWithIds gives each
 * view id a slot, and mapBindings fills a nine-slot array with the root at slot 0. The constructor
 * casts each slot into RecyclerContentBinding's parameter order. After that only a dirty flag
 * changes: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public class ConstraintContentBinding extends RecyclerContentBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.n_, 1);
    sViewsWithIds.put(R.id.rsh, 2);
    sViewsWithIds.put(R.id.wk, 3);
    sViewsWithIds.put(R.id.crd, 4);
    sViewsWithIds.put(R.id.y8y, 5);
    sViewsWithIds.put(R.id.dq2, 6);
    sViewsWithIds.put(R.id.wu7, 7);
    sViewsWithIds.put(R.id.wm7, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ConstraintContentBinding(@Nullable 
DataBindingComponent bindingComponent, 
@NonNull 
View root) {
    // Nine slots are the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ConstraintContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds, not parameter order: slot 8 (wm7) becomes leftFrame, slot 2
    // (rsh) becomes rightFrame and slot 4 (crd) becomes recyclerView.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the layout tag the mapper matched on, and setRootTag then links the
    // root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With nothing to bind, one bit is enough to mark pending work; it stays set until
        // executeBindings resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // touch.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
