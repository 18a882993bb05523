/*
 * Callback that receives a request together with its ViewTarget settings once they are ready.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RequestCallback {
    void onReady(@NonNull UriRequest request, @NonNull ViewTarget configs);
}
