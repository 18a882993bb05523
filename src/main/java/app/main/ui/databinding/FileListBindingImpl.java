/*
 * Finds the list and its empty-state text in an inflated fragment_file_list view and hands them to
 * the FileListBinding base. The layout has no variables, so every binding override is a no-op and
 * the object only holds view references.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout fragment_file_list as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl builds it.
public class FileListBindingImpl extends app.photo.picker.databinding.FileListBinding {
  /**
   * recyclerView goes to index 1 and emptyText to index 2. Index 0 is the tagged root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.emptyText, 2);
  }

  public FileListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is filled because the mapper builds this binding only after checking the root's
    // layout tag.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Runs after the root's layout tag is cleared, and attaches this binding to the root so it can
    // be found from the view.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  /**
   * Reports no pending work, so executePendingBindings does nothing.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
