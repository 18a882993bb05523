/*
 * Exposes the image view and text view of one layout, and provides static factories that either
 * inflate that layout or bind a view already inflated from it. The short inflate and bind
 * overloads fill in DataBindingUtil's default binding component and forward to the longer ones.
 * Those pass the layout resource to ViewDataBinding, which builds the object. The cast on each
 * result works only because the app's mapper returns a subclass of this type for this layout.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass in the two views they found in the layout. The local field count goes
   * unchanged to ViewDataBinding.
   */
  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Passing a parent lets the inflater take layout parameters from it even when attachToParent
    // is false. When it is true, the new root is also added to that parent.
    return (ImageTextBaseBinding)ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.mpo, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the inflated tree comes back detached, and the caller must
    // place its root.
    return (ImageTextBaseBinding)ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.mpo, null, false, bindingComponent);
  }

  @Deprecated
  public static ImageTextBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from this layout instead of creating new views.
    return (ImageTextBaseBinding)bind(bindingComponent, view, R.layout.mpo);
  }
}
