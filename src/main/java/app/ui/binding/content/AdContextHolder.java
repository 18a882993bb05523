/*
 * Binds layout o_r, which has no id-mapped views. The public constructor runs mapBindings over the
 * root, and the private one clears the root's layout tag and then tags the root with this binding.
 */
package app.ui.binding.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout o_r as the data-binding compiler writes it; its module's mapper builds it.
public class AdContextHolder extends ViewDataBinding {
  /**
   * Left empty, so mapBindings records only the root, at index 0 of a one-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }

  public AdContextHolder(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private AdContextHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // bindings[0] is the root that mapBindings found; its layout tag was cleared just above,
    // before setRootTag stores this binding on it.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
