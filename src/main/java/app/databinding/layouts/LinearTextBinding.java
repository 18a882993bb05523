/*
 * Concrete binding for the sb_ layout, with no variables. mapBindings fills a three-slot array
 * from sViewsWithIds with the root at slot 0. The constructor passes the two text views to
 * TwoTextViewBinding. Only a dirty flag is kept, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public class LinearTextBinding extends TwoTextViewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.wnj, 1);
    sViewsWithIds.put(R.id.ng3, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public LinearTextBinding(@Nullable 
DataBindingComponent bindingComponent, 
@NonNull 
View root) {
    // Three slots are the root plus wnj and ng3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LinearTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (ng3) becomes firstText and slot 1 (wnj) becomes secondText, the reverse of their
    // order in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the layout tag and then calling setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks pending work; requestRebind schedules executeBindings, which resets the
        // flag to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // hasPendingBindings stays true from construction until the first executeBindings.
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
    // The same lock as in invalidateAll keeps the flag consistent across threads.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
