/*
 * Exposes the channel screen's tab strip, pager, progress view and included error layout as final
 * fields, each handed in already found by the constructor, which passes the binding component,
 * root and local field count on to ViewDataBinding.
 */
package app.main.viewmodel;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout gsf: the news channels (tabs over a pager, progress, error to retry). */
public abstract class PagesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View progressBar;

  /**
   * A nested binding rather than a View, so the error screen's own views are reached through it.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  protected PagesBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager, View progressBar, ErrorLayoutBinding errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
  }
}
