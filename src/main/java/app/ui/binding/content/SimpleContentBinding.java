/*
 * Concrete BaseContentBinding for R.layout.ajj, which LayoutDataBinderMapper builds when the root
 * tag matches. It maps the tree into two slots, the root ConstraintLayout and the FrameLayout
 * found by R.id.fgv. It keeps only a dirty flag for pending rebinds.
 */
package app.ui.binding.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public class SimpleContentBinding extends BaseContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 0 is reserved for the tagged root, so the single id takes slot 1.
    VIEW_IDS.put(R.id.fgv, 1);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 1 before it is read.
   */
  private long dirtyFlags = -1;

  public SimpleContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are needed: slot 0 for the root and slot 1 for R.id.fgv.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private SimpleContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables are applied here, so executing only clears the flag and hasPendingBindings
      // turns false.
      this.dirtyFlags = 0;
    }
  }
}
