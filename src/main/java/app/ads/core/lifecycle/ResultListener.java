/*
 * Reports a single success or failure outcome back to its caller.
 */
package app.ads.core.lifecycle;

public interface ResultListener {
    void onResult(boolean success);
}
