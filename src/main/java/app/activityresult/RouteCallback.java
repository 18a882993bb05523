/*
 * Receives a request together with an int error code.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface RouteCallback {
    void handle(@NonNull UriRequest request, int errorCode);
}
