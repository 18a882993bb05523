/*
 * Concrete binding for the image-and-text layout. mapBindings fills three slots: the root at 0,
 * the image view at 1 and the text view at 2. The constructor passes slots 1 and 2 to
 * ImageTextBinding. There are no variables or observed fields, so the dirty flag is the only
 * state.
 */
package app.ui.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.support.text.codec.TextDecoder;

public class ImageTextBindingImpl extends ImageTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // These ids fix the slots for the image (1) and text (2) views; swapping them would make the
    // constructor's casts fail.
    sparseIds.put(R.id.jtg, 1);
    sparseIds.put(R.id.thg, 2);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * -1 marks everything pending until the first executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    // Sets the flag to 1, so hasPendingBindings reports true until the next executeBindings sets
    // it back to 0.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // requestRebind runs outside the lock, after the flag is already set.
    requestRebind();
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Unlike ContainerBindingImpl, which clears the root tag, this one gives the root a fixed tag
    // from TextDecoder.
    this.rootLayout.setTag(TextDecoder.decode(new byte[]{}, 96));
    setRootTag(root);
    // Called last, so the rebind request is made only after every field is assigned.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
