// Stand-in for the bundled ad SDK's privacy switch over reading the installed-app list. The host app
// sets no limit here, so reading is allowed (the manifest's package queries bound what is seen).
package com.kwad.sdk.utils;

public final class InstalledAppsPolicy {
    public static boolean isAllowed() {
        return true;
    }
}
