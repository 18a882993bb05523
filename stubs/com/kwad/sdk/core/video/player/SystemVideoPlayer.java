// Stand-in for the bundled ad SDK's player on the system MediaPlayer (media-player type 1).
package com.kwad.sdk.core.video.player;

public class SystemVideoPlayer extends BaseVideoPlayer {
    public SystemVideoPlayer() {
        super(1);
    }
}
