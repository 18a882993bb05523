// Stand-in for the bundled ad SDK's mute state of a template page's video.
package com.kwad.components.core.webview.tachikoma.model;

public class VideoMuteState {
    public boolean muted;
}
