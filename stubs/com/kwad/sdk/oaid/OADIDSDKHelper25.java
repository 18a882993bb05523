// Stand-in for the vendor OAID SDK bridge. That SDK is not bundled, so it is never supported here.
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper25 {
    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
