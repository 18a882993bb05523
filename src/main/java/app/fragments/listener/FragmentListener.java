package app.fragments.listener;

/**
 * The interface Fragment listener.
 */
public interface FragmentListener{

    /**
     * On page selected.
     *
     * @param position the position
     */
    void onPageSelected(int position);

    /**
     * On visibility changed.
     *
     * @param visible the visible
     */
    void onVisibilityChanged(boolean visible);

}
