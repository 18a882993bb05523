package app.download.listener;

import android.content.Context;

import java.util.HashMap;

/** The analytics module: takes one event with its parameters. */
public interface AnalyticsListener {
    void event2(Context context, String id, HashMap<String, String> params);
}
