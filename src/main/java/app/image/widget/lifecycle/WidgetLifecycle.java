/*
 * Declares the hooks a widget implementation receives: lifecycle callbacks, setup from a NewsItem,
 * SessionRequest-based registration, unregistration and updates, per-id enabling, and a state
 * setter with two boolean flags.
 */
package app.image.widget.lifecycle;

import android.content.Context;

import app.cache.session.lifecycle.SessionRequest;

public interface WidgetLifecycle {
    void onCreate();
    void onResume();
    void onDestroy();
    void attachLogger(Context context, NewsItem info);
    void registerWidget(Context context, SessionRequest request);
    void unregisterWidget(Context context, SessionRequest appWidget);
    void updateWidget(Context context, SessionRequest appWidget);
    void setWidgetEnabled(int widgetId, boolean enabled);

    String getWidgetKey();
    void initWidget(Context context, NewsItem info);

    void setWidgetState(int state, boolean enabled, boolean visible);
}
