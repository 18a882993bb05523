// Stand-in for the ad SDK's crash-filter settings: no package is ignored or excluded unless set.
package com.kwad.sdk.crash;

public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIgnorePackagePrefixes() {
        return new String[0];
    }

    public String[] getExcludePackages() {
        return new String[0];
    }
}
