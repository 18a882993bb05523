/*
 * Abstract description of one pager page: subclasses supply the fragment factory, icons, title and
 * position, while the base class holds a fragment set from outside and defaults to enabled with
 * width 0.
 */
package app.pager.item;

import androidx.fragment.app.Fragment;

public abstract class FragmentPageItem {

  /**
   * Filled only by setFragment; it stays null until a caller stores one, and createFragment does
   * not set it.
   */
  private Fragment fragment;

  public FragmentPageItem() {
  }

  public final void setFragment(Fragment fragment) {
    this.fragment = fragment;
  }

  public final Fragment getFragment() {
    return fragment;
  }

  public abstract Fragment createFragment();

  public abstract int getIconRes();

  public abstract String getTitle();

  public boolean isEnabled() {
    return true;
  }

  public abstract int getPosition();

  public int getPageWidth() {
    return 0;
  }

  public abstract int getSelectedIconRes();

  public FragmentPageItem(int i) {
  }
}
