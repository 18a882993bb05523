/*
 * Maps the container id to slot 1 and lets mapBindings fill a two-slot array from the root. That
 * view, cast to FrameLayout, goes to the camera-view binding's constructor. The view in slot 0
 * then has its tag cleared and the root is tagged with this binding; there are no variables, so
 * nothing is ever pending.
 */
package app.databinding.layouts.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout yqz as the data-binding compiler writes it; app.databinding.layouts.LayoutBinderMapper builds it.
public class YqzBinding extends app.main.feature.camera.preview.databinding.CameraViewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // A container that is not a FrameLayout makes the cast in the private constructor throw
    // ClassCastException.
    sViewsWithIds.put(R.id.container, 1);
  }

  public YqzBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private YqzBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
