/*
 * Maps seven view ids to slots 1 to 7 and lets mapBindings fill an eight-slot array from the root.
 * The slots, cast to their widget types, go in order to the zoom fragment binding's constructor.
 * The view in slot 0 then has its tag cleared, and the root is tagged with this binding.
 */
package app.databinding.layouts.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout cyn as the data-binding compiler writes it; app.databinding.layouts.LayoutBinderMapper builds it.
public class CynBinding extends app.databinding.zoom.FragmentZoomBinding {
  /**
   * Each slot number must match its cast position in the private constructor: for example,
   * fullscreen in slot 1 becomes the PreviewView and loading in slot 7 becomes the last TextView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fullscreen, 1);
    sViewsWithIds.put(R.id.cancelable, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.zoomSeekBar, 5);
    sViewsWithIds.put(R.id.cancelButton, 6);
    sViewsWithIds.put(R.id.loading, 7);
  }

  public CynBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots hold the seven mapped views plus slot 0, which the private constructor reads
    // only to clear its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CynBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PreviewView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (SeekBar) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
