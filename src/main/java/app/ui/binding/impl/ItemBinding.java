/*
 * Base binding for layout a8k, which holds a single TabPagerLayout exposed as container. Its
 * static helpers mirror ImageTextBinding: each inflate or bind resolves through ViewDataBinding
 * with R.layout.a8k and casts to ItemBinding. When no component is given, they use
 * DataBindingUtil's default component.
 */
package app.ui.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velraria.info.TabPagerLayout;
import com.jcx.SharpMag.R;

public abstract class ItemBinding extends ViewDataBinding {

  @NonNull
  public final TabPagerLayout container;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPagerLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view depends on its tag: AppDataBinderMapper throws for a missing or
    // unexpected tag on a8k.
    return (ItemBinding)ViewDataBinding.bind(component, view, R.layout.a8k);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater applies no parent layout params, and the root stays
    // detached.
    return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a8k, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root.
    return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a8k, root, attachToRoot, component);
  }
}
