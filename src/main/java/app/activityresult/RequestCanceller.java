/*
 * Cancels a request by finishing its session in SessionManager with a fixed reason string.
 */
package app.activityresult;

import app.strings.StringDecoder;

public class RequestCanceller {
    public static void cancel(UriRequest request) {
        SessionManager.finishSession(request, StringDecoder.decode(new byte[0], 137));
    }
}
