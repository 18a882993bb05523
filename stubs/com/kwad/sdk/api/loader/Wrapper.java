// Stand-in for the ad SDK loader's context wrapping. No plug-in resources are loaded here, so a context
// needs no wrapping and has nothing to release.
package com.kwad.sdk.api.loader;

import android.content.Context;

public final class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
