/*
 * Callback interface that hands a PluginInfo result back to its caller.
 */
package agent.manager;

public interface  InfoCallback {
    void onInfo(PluginInfo info);
}
