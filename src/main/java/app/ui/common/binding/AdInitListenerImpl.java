/*
 * Builds the toolbar binding. mapBindings fills a three-slot array from the root, with the root at
 * 0, backView at 1 and titleView at 2, and the private constructor casts slots 1 and 2 into the
 * superclass fields.
 */
package app.ui.common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout exp as the data-binding compiler writes it; its module's mapper builds it.
public class AdInitListenerImpl extends AdInitListener {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backView, 1);
    sViewsWithIds.put(R.id.titleView, 2);
  }

  public AdInitListenerImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AdInitListenerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // AppDataBinderMapper checked the root's layout tag before constructing this binding; that tag
    // was cleared just above, and now the root carries this binding as its tag.
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
