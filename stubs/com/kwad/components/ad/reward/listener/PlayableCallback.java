// Stand-in for the bundled ad SDK's callback of the rewarded screen's playable (trial-play) page.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableCallback {
    void onPlayableShow(PlayableSource playableSource, @Nullable PlayableEndInfo endInfo);

    void onPlayableExit();

    void onPlayableComplete();
}
