// Stand-in for the bundled ad SDK's base video player: a player of one media-player type. No video is decoded in this build.
package com.kwad.sdk.core.video.player;

public abstract class BaseVideoPlayer implements VideoPlayer {
    private final int mediaPlayerType;

    protected BaseVideoPlayer(int mediaPlayerType) {
        this.mediaPlayerType = mediaPlayerType;
    }

    @Override
    public int getMediaPlayerType() {
        return mediaPlayerType;
    }
}
