// Stand-in for the bundled ad SDK's hub of the rewarded screen's playable-page events: it keeps the callbacks and
// tells each when the playable page shows or exits.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableEndInfo;
import com.kwad.components.core.playable.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardEventHub {
    private static final RewardEventHub INSTANCE = new RewardEventHub();
    private final List<PlayableCallback> callbacks = new CopyOnWriteArrayList<>();

    public static RewardEventHub getInstance() {
        return INSTANCE;
    }

    public void addPlayableCallback(PlayableCallback callback) {
        callbacks.add(callback);
    }

    public void removePlayableCallback(PlayableCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPlayableShow(PlayableSource source, PlayableEndInfo endInfo) {
        for (PlayableCallback callback : callbacks) {
            callback.onPlayableShow(source, endInfo);
        }
    }

    public void notifyPlayableExit() {
        for (PlayableCallback callback : callbacks) {
            callback.onPlayableExit();
        }
    }
}
