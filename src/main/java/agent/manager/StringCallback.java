/*
 * Single-method callback that delivers one String value to its caller.
 */
package agent.manager;

public interface  StringCallback {
    void onString(String str);
}
