package app.fragment;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * The interface Fragment source.
 */
public interface FragmentSource {
    /**
     * Fragments observable.
     *
     * @return the observable
     */
    Observable<Fragment> fragments();
}
