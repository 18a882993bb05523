/*
 * Finds the viewer's back and close text views, its ViewPager2 and its scale seek bar, and hands
 * them in that order to the PhotoViewerBinding base. The layout declares no variables, so the
 * overrides only report that nothing is bound or pending.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout fragment_photo_viewer as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl builds it.
public class PhotoViewerBindingImpl extends app.databinding2.PickerViewModel.PhotoViewerBinding {
  /**
   * Indices 1 to 4 follow the order of the base constructor's view parameters.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.closeText, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
    sViewsWithIds.put(R.id.scaleSeekBar, 4);
  }

  public PhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException at construction if the layout's view has another type.
    // backButton is taken as a TextView.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ViewPager2) bindings[3], (SeekBar) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root after its layout tag is cleared.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
