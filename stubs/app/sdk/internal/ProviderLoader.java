package app.sdk.internal;

import android.content.Context;

/**
 * Stand-in for the device-ID library's provider loader (not served): the phone maker's ID service that it binds
 * is part of the device, and none is on this machine, so the device is reported as unsupported and no ID is given.
 */
public class ProviderLoader {
    public enum AdHelper {
        INSTANCE;

        public boolean load(Context context) {
            return false;
        }

        public String getValue(Context context, String key) {
            return null;
        }
    }
}
