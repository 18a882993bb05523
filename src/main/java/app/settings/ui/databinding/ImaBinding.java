/*
 * Binds layout ima with no child views mapped: its only state is the root view, whose tag is
 * cleared before the binding is stored on it.
 */
package app.settings.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout ima as the data-binding compiler writes it; app.settings.ui.AppDataBinderMapper builds it.
public class ImaBinding extends ViewDataBinding {
  /**
   * The table is left empty, so mapBindings maps no child ids and the array holds only the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }

  public ImaBinding(DataBindingComponent bindingComponent, View root) {
    // The array size is 1: the root alone, at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ImaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  /**
   * With no variables or observed fields, every hook does nothing and no binding is ever pending.
   */
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
