/*
 * Contract for components that process a UriRequest, with a no-argument completion callback.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RequestHandler {
    void handle(@NonNull UriRequest request);

    interface Callback2 {
        void onComplete();
    }
}
