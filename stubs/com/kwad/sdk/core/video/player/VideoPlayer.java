// Stand-in for the bundled ad SDK's video player type: the player PlayerFactory hands out.
package com.kwad.sdk.core.video.player;

public interface VideoPlayer {
    int getMediaPlayerType();
}
