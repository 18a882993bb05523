/*
 * Finds the picker page's back and title text views and its fragment container, and passes them to
 * the PickerBinding base. With no variables, every binding hook is a no-op.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout fragment_storage_picker as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl builds it.
public class PickerBindingImpl extends app.photo.picker.databinding.PickerBinding {
  /**
   * Indices 1 to 3 are in the same order as the base constructor's view parameters.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.fragmentContainer, 3);
  }

  public PickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: index 0 for the root and one for each id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casting backButton to TextView fails at construction if the layout declares another view
    // type there.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root after the layout tag is cleared.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
