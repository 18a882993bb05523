// Stand-in for the ad SDK's playback config group: a JSON object on the server under "playbackConfig", kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class PlaybackConfigItem extends PairConfigItem {
    public PlaybackConfigItem() {
        super("playbackConfig", "");
    }
}
