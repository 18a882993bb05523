package app.module.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

/**
 * Video module state provider.
 */
public interface VideoStateProvider {

    /** Returns the fragment. */
    Fragment getFragment() throws RuntimeException;

    /** Returns the current video state. */
    LiveData<Object> getVideoState();

    /** Returns the current play state. */
    LiveData<Object> getPlayState();
}
