package app.device.core.base.report;

import android.content.Context;

import java.util.Map;

import app.ads.sdk.core.AdCore;

/** Hands the device checks' events to the app's event report. */
public class AdManagerHolder {
    public static final AdManagerHolder instance = new AdManagerHolder();

    public void reportEvent(Context context, String event, Map<String, String> params) {
        AdCore.report(event, params);
    }
}
