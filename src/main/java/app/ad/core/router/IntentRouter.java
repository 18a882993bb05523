package app.ad.core.router;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.events.EventManager;

/** Reports the red-packet widgets' events and tells the app of them by a local broadcast named after the event. */
public final class IntentRouter {
    public enum WidgetEvent { widgetAdded, widgetRemoved }

    private IntentRouter() {
    }

    public static void report(Context context, String type, int code) {
        EventManager.getInstance().event(context, type, String.valueOf(code));
    }

    public static void dispatch(Context context, WidgetEvent event) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(event.name()));
    }
}
