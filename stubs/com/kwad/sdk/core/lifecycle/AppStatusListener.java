// Stand-in for the bundled ad SDK's listener of the host app going to the background and back.
package com.kwad.sdk.core.lifecycle;

public interface AppStatusListener {
    void onBackToForeground();

    void onBackToBackground();
}
