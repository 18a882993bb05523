/*
 * Declares the typed view holder for layout R.layout.ngg, exposing two buttons, a spacer view and
 * two text views as final fields that are set once in the constructor. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that layout id. Overloads
 * without a component pass DataBindingUtil's default component. The instance returned is the one
 * the registered binder mapper builds for R.layout.ngg.
 */
package app.databinding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass in the views they located in the inflated tree, and _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  public ButtonPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, View spacerView, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.spacerView = spacerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ButtonPanelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path, so every inflate ends in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonPanelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false, so the inflated root comes back detached and no parent
    // layout params apply.
    return (ButtonPanelBaseBinding)inflateInternal(inflater, R.layout.ngg, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ButtonPanelBaseBinding)inflateInternal(inflater, R.layout.ngg, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ButtonPanelBaseBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast only holds if the mapper returns a ButtonPanelBaseBinding subtype for R.layout.ngg.
    return (ButtonPanelBaseBinding)bind(_bindingComponent, view, R.layout.ngg);
  }

  public static ButtonPanelBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
