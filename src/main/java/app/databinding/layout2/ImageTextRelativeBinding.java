/*
 * Concrete binding for R.layout.fu3. Its constructor has mapBindings fill a three-slot array, with
 * slot 0 for the RelativeLayout root and slots 1 and 2 from sViewsWithIds, then passes those views
 * to the base class. It has no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

public class ImageTextRelativeBinding extends ImageTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // View ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids start at 1 because slot 0 holds the root, which is why the size passed to mapBindings is
    // 3.
    sViewsWithIds.put(R.id.cy2, 1);
    sViewsWithIds.put(R.id.rbw, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 marks a rebind as pending from creation; invalidateAll later sets it to 1 and
   * executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;
  public ImageTextRelativeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ImageTextRelativeBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slot 1 (cy2) must hold an ImageView and slot 2 (rbw) a TextView, or these casts throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after all fields are assigned, so requestRebind sees a complete binding.
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field id can match and every change is reported as
    // unhandled.
    switch (localFieldId) {
      default: 
      return false;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

}
