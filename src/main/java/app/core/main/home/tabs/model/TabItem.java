package app.core.main.home.tabs.model;

import androidx.fragment.app.Fragment;

import app.pager.item.FragmentPageItem;

import io.reactivex.rxjava3.core.Observable;

/** A home tab page: a page item with its tab type, whose fragment may come from a stream instead. */
public abstract class TabItem extends FragmentPageItem {
    public abstract int getType();

    /** The fragment stream of a tab that cannot create its fragment directly; none by default. */
    public Observable<Fragment> getFragmentStream() {
        return null;
    }
}
