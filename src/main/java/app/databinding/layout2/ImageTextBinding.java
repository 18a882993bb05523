/*
 * Declares the typed view holder for layout R.layout.fu3, exposing one image view and one text
 * view as final fields that are set once in the constructor. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. When no component is given,
 * DataBindingUtil's default is used. The object returned is whatever the registered mapper builds
 * for R.layout.fu3.
 */
package app.databinding.layout2;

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

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The two views come from the subclass's lookup in the inflated tree, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and false, the inflated root is returned detached from any container.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.fu3, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated tree.
    return (ImageTextBinding)inflateInternal(inflater, R.layout.fu3, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ImageTextBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ImageTextBinding)bind(_bindingComponent, view, R.layout.fu3);
  }

  public static ImageTextBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the two-argument bind needs the mapper's result to
    // be an ImageTextBinding subtype.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
