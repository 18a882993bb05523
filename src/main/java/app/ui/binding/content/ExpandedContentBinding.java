/*
 * Concrete binding for R.layout.qn9, which LayoutDataBinderMapper builds when the view's tag
 * matches. The public constructor maps the view tree into an array. The private constructor casts
 * each slot to its widget type and passes the views to ContentBinding. A dirty flag records
 * whether a rebind is pending, which here only clears that flag.
 */
package app.ui.binding.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jcx.SharpMag.R;

public class ExpandedContentBinding extends ContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Ten ids fill slots 1 to 10; slot 0 belongs to the tagged root, so mapBindings is asked for
    // 11 entries.
    VIEW_IDS.put(R.id.iah, 1);
    VIEW_IDS.put(R.id.fgv, 2);
    VIEW_IDS.put(R.id.q77, 3);
    VIEW_IDS.put(R.id.zva, 4);
    VIEW_IDS.put(R.id.hzn, 5);
    VIEW_IDS.put(R.id.rf0, 6);
    VIEW_IDS.put(R.id.x99, 7);
    VIEW_IDS.put(R.id.gnt, 8);
    VIEW_IDS.put(R.id.o8j, 9);
    VIEW_IDS.put(R.id.m1h, 10);
  }

  private long dirtyFlags = -1;

  public ExpandedContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private ExpandedContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must match the superclass parameters. Slot 1 (R.id.iah) is a second
    // ConstraintLayout, separate from the root in slot 0, and slot 6 (R.id.rf0) must be a
    // LottieAnimationView.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageButton) bindings[8]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[9]
        , (LottieAnimationView) bindings[6]
        , (FontScaleMarkView) bindings[10]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears rootLayout's tag, lets setRootTag record this binding on the root view, and then
    // forces an initial rebind.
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
      // True from construction until executeBindings runs, because invalidateAll leaves the flag
      // at 1.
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
      this.dirtyFlags = 0;
    }
  }
}
