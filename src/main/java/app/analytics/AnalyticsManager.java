/*
 * Counts key behaviour events by name, in memory, and stores an active flag taken from a launch
 * count. The lifecycle hooks take no action. init clears the counts but keeps the flag.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/**
 * Key-behaviour analytics: how often each key event was sent, and the launch count it was told (its active
 * flag).
 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * This is whatever setActiveFlag was last given, and 0 before that.
     */
    private int activeFlag;
    private final HashMap<String, Integer> keyEvents = new HashMap<>();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        keyEvents.clear();
    }

    public void setActiveFlag(int launchCount) {
        activeFlag = launchCount;
    }

    public int getActiveFlag() {
        return activeFlag;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    /**
     * The first send of a name stores 1 and each later send adds 1, so two sends give 2. params
     * are not looked at.
     */
    public void keyBehaviorEvent(String eventName, HashMap<String, String> params) {
        Integer count = keyEvents.get(eventName);
        keyEvents.put(eventName, count == null ? 1 : count + 1);
    }

    /**
     * A name never sent, or sent only before the last init, reads 0.
     */
    public int getKeyEventCount(String eventName) {
        Integer count = keyEvents.get(eventName);
        return count == null ? 0 : count;
    }
}
