// Stand-in for the bundled ad SDK's handler through which a template page asks for its video's mute state: it keeps
// the answer sent.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.components.core.webview.tachikoma.model.VideoMuteState;

public class VideoMuteStateHandler {
    private VideoMuteState result;

    public void sendResult(VideoMuteState state) {
        result = state;
    }

    public VideoMuteState getResult() {
        return result;
    }
}
