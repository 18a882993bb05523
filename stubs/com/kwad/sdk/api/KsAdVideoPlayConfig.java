// Stand-in for the bundled ad SDK's public video play settings the host hands in: whether the video plays with sound.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public boolean videoSoundEnable;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }
}
