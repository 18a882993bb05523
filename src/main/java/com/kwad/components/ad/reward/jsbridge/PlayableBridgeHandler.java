/*
 * Relays results from the playable registry to the page. On construction it registers itself as a
 * listener with the caller context's PlayableRegistry, and each onCallResult is dispatched to the
 * page as an event. onDestroy unregisters it and drops the registry, so later results are no
 * longer forwarded.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.playable.PlayableRegistry;
import com.kwad.components.core.webview.jshandler.WebViewCallHandler;
import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;

import guard.runtime.text.codec.strings.StringDecoder;

public final class PlayableBridgeHandler extends BaseTachikomaHandler implements WebViewCallHandler.Listener {

    @Nullable
    private PlayableRegistry playable;

    public PlayableBridgeHandler(RewardCallerContext rewardCallerContext) {
        playable = rewardCallerContext.playable;
        if (playable != null) {
            playable.register(this);
        }
    }

    @Override
    public final void onCallResult(WebViewCallHandler.WebViewCallResult result) {
        dispatchEvent(result);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The registry may be null when the context had none, which is why both registration and
        // removal are guarded.
        if (playable != null) {
            playable.unregister(this);
            playable = null;
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 73);
    }
}
