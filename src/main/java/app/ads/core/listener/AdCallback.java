/*
 * Contract for a handle that passes events to an AdEventListener and can be closed.
 */
package app.ads.core.listener;

public interface AdCallback {
    boolean dispatch(AdEventListener listener);
    void close();
}
