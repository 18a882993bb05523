/*
 * Library-internal contract for dispatching a request with an AppConfig match and a Completion;
 * Completion has no methods, and SessionBinding implements it.
 */
package app.activityresult;

import androidx.annotation.RestrictTo;

import app.core2.AppConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface TaskHandler {

    void dispatch(UriRequest request, AppConfig match, Completion callback);

    interface Completion {
    }
}
