/*
 * Exposes a tab strip, a content frame and a ViewPager2 from one layout, and provides factories
 * that inflate or bind that layout. Overloads without a binding component use DataBindingUtil's
 * default and forward to the overloads that take one. Only those forward to ViewDataBinding, so
 * every path ends in either inflateInternal or bind with the same layout resource. The app's
 * mapper picks the concrete subclass that is returned, which is why the casts hold.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already resolved by the subclass. The local field count is passed
   * straight to ViewDataBinding.
   */
  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout contentFrame, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters. When attachToParent is true, the new root is
    // also added under that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The result must be cast because inflateInternal's return type is chosen by the mapper, not
    // by this method.
    return (TabsBinding)ViewDataBinding.<TabsBinding>inflateInternal(inflater, com.jcx.SharpMag.R.layout.gc6, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return (TabsBinding)ViewDataBinding.<TabsBinding>inflateInternal(inflater, com.jcx.SharpMag.R.layout.gc6, null, false, bindingComponent);
  }

  @Deprecated
  public static TabsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view tree from this layout without inflating again.
    return (TabsBinding)bind(bindingComponent, view, com.jcx.SharpMag.R.layout.gc6);
  }
}
