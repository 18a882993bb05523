/*
 * Concrete binding for the tabs layout. The constructor maps ids to slots, casts each slot to its
 * view type and passes them up. A dirty flag guarded by the instance lock tracks pending bindings.
 * No variables or observed fields exist, so a rebind only resets that flag.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jcx.SharpMag.R;

public class TabsBindingImpl extends TabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slot decides the role: slot 1 is passed on as the ViewPager2, slot 2 as the FrameLayout
    // and slot 3 as the TabLayout.
    sViewsWithIds.put(R.id.it4, 1);
    sViewsWithIds.put(R.id.jp7, 2);
    sViewsWithIds.put(R.id.hwx, 3);
  }

  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root at slot 0 plus three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor (tab layout, frame, pager), which is the
    // reverse of the slot order.
    super(bindingComponent, root, 0, (TabLayout) bindings[3], (FrameLayout) bindings[2], (ViewPager2) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Setting dirtyFlags to 1 and requesting a rebind makes executeBindings run once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
