// Stand-in for the bundled ad SDK's hook through which a host app hands in its own list of installed
// packages. This app hands in none, so the list is unavailable.
package com.kwad.sdk.utils;

import java.util.List;

public final class ExternalAppListProvider {
    private static List<String> packageNames;

    public static boolean isAvailable() {
        return packageNames != null;
    }

    public static List<String> getPackageNames() {
        return packageNames;
    }
}
