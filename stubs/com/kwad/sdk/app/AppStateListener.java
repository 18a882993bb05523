// Stand-in for the bundled ad SDK's listener of apps being installed and removed on the device.
package com.kwad.sdk.app;

public interface AppStateListener {
    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}
