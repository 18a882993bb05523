// Stand-in for the bundled ad SDK's empty MediaPlayListener, for listeners that want one of its calls.
package com.kwad.components.core.video;

public class MediaPlayListenerAdapter implements MediaPlayListener {
    @Override
    public void onMediaPlayProgress(long duration, long position) {
    }
}
