/*
 * Holds the SDK's static entry points. init loads support through ProviderLoader and records the
 * result in SdkState. getOuid and isInit throw unless init has run first.
 */
package app.sdk.core;

import android.content.Context;

import app.sdk.internal.ProviderLoader;
import app.sdk.internal.SdkState;

public class SdkEntry {

    public static void init(Context context) {
        SdkState.supported = ProviderLoader.AdHelper.INSTANCE.load(context.getApplicationContext());
        // Set only after load returns, so a load that throws leaves the SDK uninitialized.
        SdkState.initialized = true;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return ProviderLoader.AdHelper.INSTANCE.getValue(context.getApplicationContext(), "OUID");
    }

    public static boolean isInit() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.supported;
    }

}
