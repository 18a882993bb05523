package app.settings.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

// Binding of layout yv8 as the data-binding compiler writes it; app.settings.ui.AppDataBinderMapper builds it.
public class AdBase extends app.feature.databinding.StickerPackListener {
  /**
   * This maps each view id to its slot in the bindings array, and slot 0 is the root, so the ids
   * take slots 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.subtitleView, 2);
    sViewsWithIds.put(R.id.badgeView, 3);
  }

  public AdBase(DataBindingComponent bindingComponent, View root) {
    // The array size is 4: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AdBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts require those ids to be TextViews in the layout; any other view type there throws
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // This stores the binding on the root, after the root's own tag was cleared, so the binding
    // can be found from the view.
    setRootTag(root);
  }

  /**
   * With no variables or observed fields, nothing is ever pending and setVariable accepts none.
   */
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
