/*
 * Listener with separate callbacks for a failure and for a result.
 */
package agent.manager;

public interface ResultListener {
    void onFailure(String str, int i, String str2, String str3);

    void onResult(int i, String data, String msg);
}
