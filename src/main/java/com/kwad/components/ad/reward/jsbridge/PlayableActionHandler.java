/*
 * Extends the common action bridge for playable content in the reward flow. dispatchAction first
 * tries handleAction, which intercepts a reward result of action type 140 and schedules a skip on
 * the RewardCallerContext; every other action falls through to ActionJsHandler. The context is
 * held through a WeakReference so this handler does not keep it reachable. fillAdLogInfo adds a
 * play duration taken from that context, or from the fallback given at construction.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.titlebar.RewardActionReporter;
import com.kwad.components.core.webview.jshandler.ActionJsHandler;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import guard.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class PlayableActionHandler extends ActionJsHandler {

    private String sceneId;
    /**
     * -1 means no fallback; fillAdLogInfo uses this value only when it is above zero.
     */
    private long fallbackDuration = -1;
    private WeakReference<RewardCallerContext> presenterRef;

    public PlayableActionHandler(RewardCallerContext context, String sceneId, long fallbackDuration,
                                 WebViewContext webViewContext) {
        super(webViewContext);
        this.sceneId = sceneId;
        this.fallbackDuration = fallbackDuration;
        if (context != null) {
            presenterRef = new WeakReference<>(context);
        }
    }

    /**
     * Returns true only when the integer read from params equals 18. Bad JSON returns false, and
     * so does a missing field, since optInt then gives 0.
     */
    private static boolean isRewardResult(String params) {
        try {
            final JSONObject o = new JSONObject(params);
            int code = o.optInt(StringDecoder.decode(new byte[]{}, 198));
            return code == 18;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public final void reportAction(boolean playable, AdTemplate adTemplate, @Nullable JSONObject jsonObject,
                     @Nullable AdLogInfoBuilder adLogInfoBuilder) {
        // The incoming jsonObject is not forwarded; the reporter receives null in its place.
        RewardActionReporter.reportAction(playable, adTemplate, null, adLogInfoBuilder);
    }

    // Action 140 with a matching result skips play after a short delay instead of the default handling.
    private boolean handleAction(ActionParams ap) {
        int actionType = ap.getActionType();
        // Requires both action type 140 and the remote skip switch. For example, type 140 with
        // code 18 and the switch on returns true, while the same payload with the switch off goes
        // to the default handling.
        if (actionType == 140 && ConfigManager2.isRewardSkipEnabled()) {
            if (isRewardResult(ap.getPayload())) {
                if (presenterRef != null && presenterRef.get() != null) {
                    RewardCallerContext context = presenterRef.get();
                    // The skip runs on the UI thread 1500 ms later. The context captured here is a
                    // strong reference that the task holds until it runs.
                    ThreadUtils.runOnUiThreadDelay(new Task() {
                        @Override
                        public void doTask() {
                            context.skipPlay(sceneId);
                        }
                    }, 1500);
                    // Returning true keeps dispatchAction from also passing the action to the
                    // parent handler.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void dispatchAction(@NonNull ActionParams ap) {
        if (!handleAction(ap)) {
            super.dispatchAction(ap);
        }
    }

    @Override
    public final void fillAdLogInfo(AdLogInfoBuilder b) {
        super.fillAdLogInfo(b);
        if (presenterRef != null && presenterRef.get() != null) {
            // The live play duration from the context wins. The fallback is used only when the
            // context is gone or was never given.
            b.setDuration(presenterRef.get().playDurationTracker.getPlayDuration());
        } else if (fallbackDuration > 0) {
            b.setDuration(fallbackDuration);
        }
    }
}
