package app.ad.core;

import android.content.Context;

import analytics.events.EventManager;

/** The red-packet widgets' settings: the activity a click opens and the values their add and remove events carry. */
public final class AdInfo2 {
    public static final String key = "WidgetHelper";
    /** The activity a widget click opens; unset, the app's launcher activity. */
    public static Class<?> title;
    /** The values sent with the widget events; unset, the events are not sent. */
    public static EventValues contextHolder;

    private AdInfo2() {
    }

    public static void trackEvent(Context context, Object event, String value) {
        EventManager.getInstance().event(context, String.valueOf(event), value);
    }

    public static final class EventValues {
        public String addEventValue;
        public String removeEventValue;
    }
}
