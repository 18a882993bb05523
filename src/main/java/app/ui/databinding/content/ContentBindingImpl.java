/*
 * Concrete binding that shows the model's current time in statusText and gives titleText a rounded
 * background once. A bitmask of dirty flags records what changed: setItem, LiveData updates and
 * invalidateAll set bits, and requestRebind schedules executeBindings. That method copies and
 * clears the mask under a lock, then updates only the views those bits affect. The item's
 * currentTime LiveData is registered as observable field 0, so each new value reaches
 * onFieldChange and sets flag 0x1.
 */
package app.ui.databinding.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.zalvitix.CustomLayoutView;
import app.timer.model.TimeViewModel;
import app.graphics.drawable.shape.ShapeType;
import app.widget.shape.binding.adapter.AdHelper;
import app.widget.shape.binding.adapter.BackgroundBinder;
import app.ui.databinding.DataBindingIds;

public class ContentBindingImpl extends ContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives views found by id their slots in the bindings array: alc to 3 (divider), szn to 4
    // (header), bz2 to 5 (footer) and p9f to 6 (container).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alc, 3);
    sViewsWithIds.put(R.id.szn, 4);
    sViewsWithIds.put(R.id.bz2, 5);
    sViewsWithIds.put(R.id.p9f, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root, 1 and 2 are the tagged text views, and 3 to 6 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 1 matches the one LiveData registered at index 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[6]
        , (CustomLayoutView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[3]
        , (View) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags used to find these views are cleared after mapping, and setRootTag records this
    // binding on the root.
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // The first executeBindings then sees flag 0x4, so it applies the background and the text
    // together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any earlier bits; 0x4 also satisfies the 0x7 tests, so every view is
        // refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the model id (5) is accepted; any other id returns false and leaves this binding
      // unchanged.
      if (DataBindingIds.model == variableId) {
          setItem((TimeViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TimeViewModel Item) {
    // The field is stored before the flag is set, so the pass that the flag triggers reads the new
    // item.
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.model);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Index 0 is the only observed field, the currentTime LiveData registered in
        // executeBindings.
        return onLiveDataChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(MutableLiveData<String> LiveData, int fieldId) {
    // Only fieldId ALL (0) marks the value dirty; returning true tells the framework a rebind is
    // needed.
    if (fieldId == DataBindingIds.ALL) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive during binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String liveDataValue = null;
    androidx.lifecycle.LiveData<java.lang.String> liveData = null;
    TimeViewModel Item = this.item;

    // For example, setItem leaves 0x2, a new time leaves 0x1 and invalidateAll leaves 0x4; each
    // one ANDed with 0x7 is nonzero, so the LiveData is read again.
    if ((dirtyFlags & 0x7L) != 0) {

      if (Item != null) {
        // read Item.currentTime
        liveData = Item.getCurrentTime();
      }
      // Replaces whatever is registered in slot 0, so a replaced or null item stops feeding
      // updates from its old LiveData.
      updateLiveDataRegistration(0, liveData);

      if (liveData != null) {
        // read Item.currentTime.getValue()
        liveDataValue = liveData.getValue();
      }
    }
    // Runs only after invalidateAll, not on item or time changes, so the background is built once
    // per full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      AdHelper.Builder background = AdHelper.create(ShapeType.RECTANGLE);
      background.setCornerRadius(8.0f);
      background.setColor(StringDecoder.decode(new byte[]{},88));
      BackgroundBinder.apply(this.titleText, background);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The text becomes null when the item, its LiveData or the current value is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, liveDataValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.currentTime
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
