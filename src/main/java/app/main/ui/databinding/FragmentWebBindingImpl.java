/*
 * Finds the WebView in an inflated fragment_web view and hands it to the FragmentWebBinding base.
 * With no variables in the layout, every binding hook does nothing.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout fragment_web as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl builds it.
public class FragmentWebBindingImpl extends FragmentWebBinding {
  /**
   * The webView id maps to index 1. Index 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.webView, 1);
  }

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root and the web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException at construction if the view with that id is not a
    // WebView.
    super(bindingComponent, root, 0, (WebView) bindings[1]);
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
