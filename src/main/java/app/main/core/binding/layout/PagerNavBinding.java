/*
 * Abstract binding for the ktk layout that exposes a bottom navigation view, its root
 * ConstraintLayout and a ViewPager. The inflate overloads route to ViewDataBinding.inflateInternal
 * with R.layout.ktk and use DataBindingUtil's default component when none is given. bind wraps an
 * existing root view through the registered mapper.
 */
package app.main.core.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jcx.SharpMag.R;

public abstract class PagerNavBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navMenus;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Stores the views that the subclass resolved; rootLayout is the root view itself, not a child.
   */
  public PagerNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navMenus, ConstraintLayout rootLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navMenus = navMenus;
    this.rootLayout = rootLayout;
    this.pager = pager;
  }

  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so every inflate overload ends in inflateInternal
    // for R.layout.ktk.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PagerNavBinding>inflateInternal(inflater, R.layout.ktk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<PagerNavBinding>inflateInternal(inflater, R.layout.ktk, null, false, component);
  }

  public static PagerNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of the ktk layout; otherwise the mapper throws or returns
    // null before this cast.
    return (PagerNavBinding)bind(component, view, R.layout.ktk);
  }
}
