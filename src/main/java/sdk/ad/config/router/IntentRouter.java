/*
 * Both public methods send one event through the shared EventManager, differing only in the event
 * name, and carry the four launch values as a single comma-joined string built by describe.
 */
package sdk.ad.config.router;

import android.app.Activity;

import analytics.events.EventManager;

/** Reports how the red-packet transit page was reached and when it opens its target, with the launch extras. */
public final class IntentRouter {
    public static final String EVENT_ROUTE = "redpack_transit";
    public static final String EVENT_LAUNCH = "redpack_launch";

    private IntentRouter() {
    }

    public static void route(Activity activity, String actionType, String launchType, String showType, String startType) {
        EventManager.getInstance().event(activity, EVENT_ROUTE, describe(actionType, launchType, showType, startType));
    }

    public static void launch(Activity activity, String actionType, String launchType, String showType, String startType) {
        EventManager.getInstance().event(activity, EVENT_LAUNCH, describe(actionType, launchType, showType, startType));
    }

    /**
     * Fields keep their parameter order; a null value appears as the text "null", so ("a", "b",
     * null, "d") gives "a,b,null,d".
     */
    private static String describe(String actionType, String launchType, String showType, String startType) {
        return actionType + "," + launchType + "," + showType + "," + startType;
    }
}
