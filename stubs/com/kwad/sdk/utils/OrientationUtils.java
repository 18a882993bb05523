// Stand-in for the ad SDK's orientation helper: reads the host context's current configuration.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

public final class OrientationUtils {
    public static boolean isOrientationPortrait() {
        Context context = ServiceProvider.getContext();
        return context == null || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
