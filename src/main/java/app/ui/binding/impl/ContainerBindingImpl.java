/*
 * Concrete binding for the layout that holds a TabPagerLayout. It maps the view tree into a
 * bindings array, hands slot 1 to ItemBinding as the container and keeps slot 0 as the root
 * layout. It has no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package app.ui.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velraria.info.TabPagerLayout;
import com.jcx.SharpMag.R;

public class ContainerBindingImpl extends ItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // Places the view with this id in slot 1 of the bindings array; slot 0 is the root.
    sparseIds.put(R.id.yr3, 1);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Starting at -1, with all bits set, keeps hasPendingBindings true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for 2 slots: the root at index 0 and the container at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabPagerLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The mapper checked this tag before building the binding; after that the tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, so every variable appears accepted.
    return true;
  }
}
