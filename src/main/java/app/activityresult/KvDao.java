package app.activityresult;

import androidx.annotation.NonNull;

/**
 * Told the result of each finished route request: 0 done, 1 and 2 as {@link SessionManager#dispatchState} maps the
 * session's end state.
 */
public interface KvDao {
    void onResult(@NonNull UriRequest request, int resultCode);
}
