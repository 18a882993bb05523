// Stand-in for the bundled ad SDK's empty AppStatusListener, whose methods a listener overrides as it needs.
package com.kwad.sdk.core.lifecycle;

public class AppStatusAdapter implements AppStatusListener {
    @Override
    public void onBackToForeground() {
    }

    @Override
    public void onBackToBackground() {
    }
}
