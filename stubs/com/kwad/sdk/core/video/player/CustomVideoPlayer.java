// Stand-in for the bundled ad SDK's own soft-decoding player (media-player type 2); keeps the parameter and flag it is given.
package com.kwad.sdk.core.video.player;

public class CustomVideoPlayer extends BaseVideoPlayer {
    private final int param;
    private boolean flag;

    public CustomVideoPlayer(int param) {
        super(2);
        this.param = param;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
