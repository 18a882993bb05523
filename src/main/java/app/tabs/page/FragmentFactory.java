/*
 * Singleton that picks the root fragment for the tab area from the page list that TabRegistry's
 * instance builds with createTabs. Each resolve calls createTabs up to three times. An empty list
 * throws, a single page returns that page's own fragment, and more than one page returns a
 * TabPageFragment.
 */
package app.tabs.page;

import androidx.fragment.app.Fragment;

import com.chi.lp.StringDecoder;

import app.databinding4.TabRegistry;
import app.pager.item.FragmentPageItem;

public final class FragmentFactory {

  public static final FragmentFactory instance = new FragmentFactory();

  private FragmentFactory() {
  }

  public final Fragment resolveFragment() {
    TabRegistry.Companion companion = TabRegistry.Companion;
    if (companion.getInstance().createTabs().isEmpty()) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 132));
    }
    // Several pages get a tab host; a single page is shown on its own.
    return companion.getInstance().createTabs().size() > 1 ? new TabPageFragment()
        : ((FragmentPageItem) companion.getInstance().createTabs().get(0)).createFragment();
  }
}
