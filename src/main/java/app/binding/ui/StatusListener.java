/*
 * Callback set for status codes, results with string options, error codes, text messages and
 * progress values.
 */
package app.binding.ui;

import java.util.Map;

public interface StatusListener {

    void onStatusChanged(int status);

    void onResult(String payload, Map<String, String> options);

    void onError(int code);

    void onMessage(String text);

    void onProgress(int progress);
}
