// Stand-in for the bundled ad SDK's video view callback: told when the view starts to play.
package com.kwad.sdk.core.video.videoview;

public interface c {
    void onStart();
}
