// Stand-in for the bundled ad SDK's installed-app record: what it reports of one installed package.
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public boolean isSystemApp;
    /** How the package was found: 1 launcher query, 2 installed-package list, 3 the host's own list. */
    public int reportMethod;
}
