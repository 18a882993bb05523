package app.module.api;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentHost {

    /**
     * Returns the current fragment.
     */
    Fragment getFragment();

    /**
     * Emits the fragment.
     */
    Observable<Fragment> observeFragment();

    /**
     * Bind this host to a lifecycle owner.
     */
    void bindLifecycle(LifecycleOwner owner);

    void refresh();

    void destroy();
}
