// Stand-in for the ad SDK's CPU ABI check.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class AbiUtil {
    public static boolean isArm64(Context context) {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
