/*
 * Base binding for the image-and-text layout, exposing its image and text views as final fields.
 * Every static inflate or bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.w38 and casts the result. Helpers without a component argument pass DataBindingUtil's
 * default component.
 */
package app.ui.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView textView) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ImageTextBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through inflateWith.
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // AppDataBinderMapper builds ImageTextBindingImpl for w38 only when the root tag matches, and
    // throws for a missing or different tag.
    return (ImageTextBinding)ViewDataBinding.bind(component, view, R.layout.w38);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated root is returned detached.
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w38, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater rules, attachToRoot has effect only when root is non-null.
    return (ImageTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w38, root, attachToRoot, component);
  }
}
