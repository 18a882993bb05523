// Stand-in for the ad SDK's shared-preferences access.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class PreferenceUtils {
    public static SharedPreferences getSharedPreferences(String name) {
        Context c = ServiceProvider.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
