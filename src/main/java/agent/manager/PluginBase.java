/*
 * Abstract base for a plugin that a manager drives through activity lifecycle hooks, data exchange
 * calls and an initialize and register cycle. Many hooks are empty defaults, so a subclass
 * overrides only what it needs. Availability, initialization state, info reporting, permission
 * requests, data loading and reset are abstract and must be supplied. Methods taking an
 * InfoCallback return void, so any PluginInfo they produce can only reach the caller through that
 * callback. showToast is the only concrete method with behaviour.
 */
package agent.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import app.ads.manager.AdSdkManager;

public abstract class PluginBase {
    /**
     * The defaults from here through putExtras do nothing. Calling one on a subclass that does not
     * override it has no effect and never invokes the callback.
     */
    public void setPreference(String   str, String       str2)                                                                                {}
    public void runOnInit(Context     context, Runnable runnable)                                                                             {}
    public void clearCache()                                                                                                                  {}
    public void onActivityNewIntent(Activity       activity, Intent intent)                                                                   {}
    public void fetchExtras(HashMap<String, String>   map, InfoCallback info)                                                                 {}
    public void saveExtras(HashMap<String, String>    map)                                                                                    {}
    /**
     * The default returns null rather than an empty map, so callers must check for null unless the
     * subclass overrides it.
     */
    public HashMap<String, String>   getExtras()                                                                                            {return null;}
    public void handleCode(int        code, InfoCallback info)                                                                                 {}
    public void fillReport(HashMap<String, String>    map, InfoCallback info)                                                                 {}
    public void queryData(String      str, String       str2, InfoCallback info)                                                              {}
    public void onConfigurationChanged(Activity activity, Configuration configuration)                                                        {}
    /**
     * Boxed Boolean that defaults to FALSE, so a plugin reports itself unsupported unless it
     * overrides this.
     */
    public Boolean   getSupported()                                                                                                            {return Boolean.FALSE;}
    public void onActivityRestore(Activity     activity, Bundle bundle)                                                                       {}
    public void onActivityDetach(Activity      activity)                                                                                      {}
    public void onActivityPause(Activity       activity)                                                                                      {}
    public void onActivityResume(Activity      activity)                                                                                      {}
    public void onActivityStop(Activity        activity)                                                                                      {}
    public void onActivityStart(Activity       activity)                                                                                      {}
    public void onActivityCreate(Activity      activity)                                                                                      {}
    public void onActivityRestart(Activity     activity)                                                                                      {}
    public void putExtras(HashMap<String, String>       map)                                                                                   {}
    /**
     * Each abstract method below has no default body, so every concrete plugin must implement all
     * of them.
     */
    public abstract boolean           isAvailable();
    /**
     * Returns nothing, so any outcome is delivered through the callback; isInitialized exposes the
     * resulting state.
     */
    public abstract void                initialize(InfoCallback info);

    public abstract boolean                isInitialized();
    public abstract PluginInfo             getState();

    public abstract PluginInfo getInfo();
    public abstract void                   register(InfoCallback info);
    public abstract int                    getType();
    public abstract void                   dispatchResult(InfoCallback info, int                                                               i);
    public abstract boolean                isPluginEnabled();

    public abstract void     loadData(HashMap<String, String> map, InfoCallback info);
    public abstract void                   requestPermissions(int        i, String[]      strArr, String str, String str2, InfoCallback info);

    public abstract void         reset();
    /**
     * Unlike its abstract neighbours this has a null default, so callers must handle a null tag.
     */
    public String                          getTag() {return null;}
    /**
     * Abstract, so every plugin must handle activity results even when it ignores them.
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int        i2, Intent intent);

    /**
     * Uses the context from AdSdkManager.getManager() rather than an Activity. Toast requires a
     * thread with a Looper, normally the main thread.
     */
    public void showToast(String str) {
        Toast.makeText(AdSdkManager.getManager().getContext(), str, Toast.LENGTH_SHORT).show();
    }

}
