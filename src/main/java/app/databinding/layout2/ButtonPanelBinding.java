/*
 * Concrete binding for R.layout.ngg that finds its views once and never updates them afterwards.
 * The constructor has mapBindings fill a six-slot array, with slot 0 for the LinearLayout root and
 * slots 1 to 5 from sViewsWithIds, then hands those views to the base class. It has no variables
 * or observed fields, so executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

public class ButtonPanelBinding extends ButtonPanelBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // View ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so ids start at 1, and five ids plus the root give the size 6 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.mgl, 1);
    sViewsWithIds.put(R.id.f2v, 2);
    sViewsWithIds.put(R.id.e_1, 3);
    sViewsWithIds.put(R.id.o6_, 4);
    sViewsWithIds.put(R.id.jm2, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits are set at creation, so hasPendingBindings is true until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  public ButtonPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ButtonPanelBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // The order is reversed against the id table: slot 5 (jm2) becomes firstButton, then 4
    // secondButton, 3 spacerView, 2 subtitleText and 1 titleText.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (View) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it, and invalidateAll
    // runs last so the rebind is requested only after every field is assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
      return false;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

}
