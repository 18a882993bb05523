// Stand-in for the bundled ad SDK's holder of the playable (trial-play) page shown over a rewarded video:
// closing it tells the listeners the screen registered.
package com.kwad.components.ad.reward;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardPlayableManager {
    private static final RewardPlayableManager INSTANCE = new RewardPlayableManager();
    private final List<Runnable> closeListeners = new CopyOnWriteArrayList<>();

    public static RewardPlayableManager getInstance() {
        return INSTANCE;
    }

    public void addCloseListener(Runnable listener) {
        closeListeners.add(listener);
    }

    public void removeCloseListener(Runnable listener) {
        closeListeners.remove(listener);
    }

    public void closePlayable() {
        for (Runnable listener : closeListeners) {
            listener.run();
        }
    }
}
