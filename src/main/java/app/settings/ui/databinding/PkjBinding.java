/*
 * Turns layout pkj into a CountdownBinding by handing its three id-bearing views to the base
 * class. The layout has no variables, so every binding hook is empty.
 */
package app.settings.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout pkj as the data-binding compiler writes it; app.settings.ui.AppDataBinderMapper builds it.
public class PkjBinding extends app.binding.CountdownBinding {
  /**
   * Gives each view id its slot in the array that mapBindings fills. Slot 0 holds the root, so ids
   * start at 1 and the array needs 4 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.introLayout, 1);
    sViewsWithIds.put(R.id.countLayout, 2);
    sViewsWithIds.put(R.id.countText, 3);
  }

  public PkjBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PkjBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Each cast must match that view's type in the
    // layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
