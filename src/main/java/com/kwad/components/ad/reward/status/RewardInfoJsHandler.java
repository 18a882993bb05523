/*
 * Receives reward info from web page script as a JSON string, parses it into a RewardInfoModel and
 * hands it to a listener on the UI thread. onDestroy drops the listener, and the posted task
 * checks it again, so a task queued before destruction does nothing.
 */
package com.kwad.components.ad.reward.status;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardInfoJsHandler implements JsHandler {
    private RewardInfoListener presenterListener;

    public RewardInfoJsHandler(RewardInfoListener listener) {
        this.presenterListener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStrings.decode(new byte[]{}, 253);
    }

    @Override
    public final void onDestroy() {
        this.presenterListener = null;
    }

    @Override
    public final void handleJsCall(final String str, @NonNull ResponseCallback responseCallback) {
        try {
            // Parsing runs on the calling thread; only the listener callback moves to the UI
            // thread.
            final RewardInfoModel rewardInfoModel = new RewardInfoModel();
            rewardInfoModel.parseJson(new JSONObject(str));
            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    if (RewardInfoJsHandler.this.presenterListener != null) {
                        RewardInfoJsHandler.this.presenterListener.onRewardInfo(rewardInfoModel);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is only logged: the listener is not called and the response callback
            // is not used.
            Logger2.printStackTraceOnly(e);
        }
    }
}
