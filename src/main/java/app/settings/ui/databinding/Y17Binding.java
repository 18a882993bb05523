/*
 * Binds layout y17 to the StickerPackAdapter base: a FrameLayout and a Button are looked up by id
 * and passed up. Nothing in the layout is data-bound.
 */
package app.settings.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout y17 as the data-binding compiler writes it; app.settings.ui.AppDataBinderMapper builds it.
public class Y17Binding extends app.feature.databinding.StickerPackAdapter {
  /**
   * Slot numbers follow the root at slot 0, which is why mapBindings is asked for 3 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cancelable, 1);
    sViewsWithIds.put(R.id.fullscreen, 2);
  }

  public Y17Binding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private Y17Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the base constructor. Clearing the root's tag and then calling
    // setRootTag links this binding to the root view.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (Button) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
