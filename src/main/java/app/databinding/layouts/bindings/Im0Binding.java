/*
 * Finds the auto and manual buttons through the id table, casts slots 1 and 2 to Button and passes
 * them in that order to the camera-mode binding's constructor. The view in slot 0 then has its tag
 * cleared, and the root is tagged with this binding. Nothing else is bound, so each override is
 * empty or returns false.
 */
package app.databinding.layouts.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout im0 as the data-binding compiler writes it; app.databinding.layouts.LayoutBinderMapper builds it.
public class Im0Binding extends app.main.feature.camera.preview.databinding.CameraModeBinding {
  /**
   * autoButton must stay in slot 1 and manualButton in slot 2 to match the argument order in the
   * private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.autoButton, 1);
    sViewsWithIds.put(R.id.manualButton, 2);
  }

  public Im0Binding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private Im0Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
