// Stand-in for the bundled ad SDK's listener of a video's play progress.
package com.kwad.components.core.video;

public interface MediaPlayListener {
    void onMediaPlayProgress(long duration, long position);
}
