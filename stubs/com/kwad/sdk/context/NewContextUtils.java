// Stand-in for the ad SDK's newer context-wrapping mode; the mode is off here, so the older ResContext path runs.
package com.kwad.sdk.context;

import android.content.Context;

public final class NewContextUtils {
    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context instanceof DelegatingContext ? context : new DelegatingContext(context);
    }

    public static Context unwrapContextIfNeed(Context context) {
        return context instanceof DelegatingContext ? ((DelegatingContext) context).getDelegatedContext() : context;
    }

    public static Context getAppContext(Context context) {
        return unwrapContextIfNeed(context).getApplicationContext();
    }
}
