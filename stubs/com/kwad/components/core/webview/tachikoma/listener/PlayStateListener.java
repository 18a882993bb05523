// Stand-in for the bundled ad SDK's listener of the rewarded video's play state.
package com.kwad.components.core.webview.tachikoma.listener;

public interface PlayStateListener {
    void onPlayStateChanged();
}
