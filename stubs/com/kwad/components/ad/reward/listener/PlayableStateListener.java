// Stand-in for the bundled ad SDK's listener of a playable (trial-play) page: its events, and when it shows or hides.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void onPlayableEvent(PlayableSource playableSource, @Nullable PlayableEventInfo info);

    void onShow();

    void onHide();
}
