/*
 * Binds layout m4v. mapBindings walks the root and fills a four-slot array, putting the root at
 * index 0 and each view with an id in sViewsWithIds at its mapped slot; the private constructor
 * then hands those slots to ProgressLayoutBinding.
 */
package app.ui.binding.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout m4v as the data-binding compiler writes it; its module's mapper builds it.
public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
  /**
   * Maps a view id to its slot in the bindings array, with slot 0 kept for the root; for example,
   * topFrame lands in bindings[2] and becomes the second FrameLayout argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bottomFrame, 1);
    sViewsWithIds.put(R.id.topFrame, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (ProgressBar) bindings[3], (ConstraintLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
