// Stand-in for the bundled ad SDK's video player of the rewarded screen. The player is not rebuilt: its host
// reports the play progress, which goes to the listeners and is kept as the play duration.
package com.kwad.components.ad.reward;

import com.kwad.components.core.video.MediaPlayListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardVideoPlayer {
    private final List<MediaPlayListener> listeners = new CopyOnWriteArrayList<>();
    private long playDuration;
    private long videoDuration;

    public void addPlayListener(MediaPlayListener listener) {
        listeners.add(listener);
    }

    public void removePlayListener(MediaPlayListener listener) {
        listeners.remove(listener);
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void onPlayProgress(long duration, long position) {
        videoDuration = duration;
        playDuration = position;
        for (MediaPlayListener listener : listeners) {
            listener.onMediaPlayProgress(duration, position);
        }
    }
}
