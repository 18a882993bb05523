/*
 * Finds the permission page's request button and hands it to the StoragePermissionBinding base.
 * The layout has no variables, so nothing is ever bound or pending.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout fragment_storage_permission as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl builds it.
public class StoragePermissionBindingImpl extends app.databinding2.PickerViewModel.StoragePermissionBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // requestText is the only id, at index 1. It is typed as a Button in the private constructor.
    sViewsWithIds.put(R.id.requestText, 1);
  }

  public StoragePermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private StoragePermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException if the view with the requestText id is not a Button.
    super(bindingComponent, root, 0, (Button) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root once its layout tag is cleared.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
