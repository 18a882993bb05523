/*
 * Abstract binding for layout e9x that exposes six views from that layout and the bindable
 * TimeViewModel item. Every inflate overload ends in inflateInternal with R.layout.e9x, and bind
 * goes through ViewDataBinding.bind with the same layout id. The registered mappers then supply
 * the concrete class, which AppDataBinderMapper creates as ContentBindingImpl. Subclasses must
 * implement setItem so that storing a model also schedules a rebind.
 */
package app.ui.databinding.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;
import com.zalvitix.CustomLayoutView;
import app.timer.model.TimeViewModel;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomLayoutView header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  /**
   * Protected so the concrete class can assign it in setItem; it stays null until setItem is
   * called.
   */
  @Bindable
  protected TimeViewModel item;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * fields this binding may watch.
   */
  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CustomLayoutView header, TextView titleText, TextView statusText,
      View divider, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.titleText = titleText;
    this.statusText = statusText;
    this.divider = divider;
    this.footer = footer;
  }

  public abstract void setItem(@Nullable TimeViewModel item);

  @Nullable
  public TimeViewModel getItem() {
    return item;
  }

  /**
   * Uses the default binding component; root and attachToRoot have the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id fixes the layout; the cast is set by the type argument.
    return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.e9x, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.e9x, null, false, component);
  }

  /**
   * The view must be the root of layout e9x with the matching tag; otherwise the mapper's
   * getDataBinder throws.
   */
  public static ContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentBinding)ViewDataBinding.bind(component, view, R.layout.e9x);
  }
}
