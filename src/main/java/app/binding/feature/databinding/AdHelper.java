/*
 * Binding for layout wvn that declares no variables. It keeps the root ConstraintLayout and passes
 * the two id-tagged child views up to WvnBinding. The constructor maps the view tree into a
 * three-slot array, marks the binding dirty and requests a rebind. executeBindings only clears the
 * dirty flags, because there are no expressions to evaluate.
 */
package app.binding.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

public class AdHelper extends WvnBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with these two ids go into slots 1 and 2 of the bindings array, and slot 0 holds the
    // root.
    sViewsWithIds.put(R.id.jtg,1);
    sViewsWithIds.put(R.id.thg,2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;


  // runtime

  public long dirtyFlags;

  public AdHelper(@Nullable DataBindingComponent bidding_component, @NonNull View root) {
    // The 3 is the slot count: the root plus the two views with ids.
    this(bidding_component, root, mapBindings(bidding_component, root, 3, sIncludes, sViewsWithIds));
  }

  public AdHelper(DataBindingComponent bidding_component, View root, Object[] bindings) {

    super(bidding_component, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    dirtyFlags = -1;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapping is done, since it was needed only to match the view
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int bidding_variableId, @Nullable Object bidding_variable)  {
    // There are no variables, yet this returns true for any variable id.
    boolean result = true;

    return result;
  }

  @Override
  public boolean onFieldChange(int bidding_localFieldId, Object bidding_object,
                                     int bidding_fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays non-zero from invalidateAll until executeBindings next runs.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
