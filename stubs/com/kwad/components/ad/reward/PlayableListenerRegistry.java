// Stand-in for the bundled ad SDK's registry of playable-page listeners: it keeps them and tells each when the
// playable page shows or hides.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayableListenerRegistry {
    private static final PlayableListenerRegistry INSTANCE = new PlayableListenerRegistry();
    private final List<PlayableStateListener> listeners = new CopyOnWriteArrayList<>();

    public static PlayableListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(PlayableStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyShow() {
        for (PlayableStateListener listener : listeners) {
            listener.onShow();
        }
    }

    public void notifyHide() {
        for (PlayableStateListener listener : listeners) {
            listener.onHide();
        }
    }
}
