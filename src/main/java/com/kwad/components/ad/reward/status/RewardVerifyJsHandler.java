/*
 * Bridges the web page and native code by keeping the response callback from the latest script
 * call and later pushing a payload back through it. handleJsCall only stores the callback;
 * requestRewardInfo wraps a fixed string constant in a RewardPayload and sends it. It therefore
 * has an effect only after a call has arrived and before onDestroy clears the callback.
 */
package com.kwad.components.ad.reward.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.ksad.json.annotation.KsJson;

import strings.codec.runtime.decode.impl.StringDecoder;

public final class RewardVerifyJsHandler implements JsHandler {
    private ResponseCallback callback;
    /**
     * The tag includes the instance hash code, so log lines from separate handlers can be told
     * apart.
     */
    private String TAG = new StringBuilder(ByteStrings.decode(new byte[]{}, 44)).append(hashCode()).toString();

    /**
     * JSON response body carrying a single string field.
     */
    @KsJson
    public static class RewardPayload extends JsonResponseItem {
        public String payload;
    }

    public RewardVerifyJsHandler() {
        Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 248));
    }

    private void sendRewardInfo(String str) {
        // A null or empty string is dropped without touching the callback.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.callback != null) {
            RewardPayload rewardPayload = new RewardPayload();
            rewardPayload.payload = str;
            this.callback.onSuccess(rewardPayload);
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        Logger2.d(this.TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, 116)).append(responseCallback).toString());
        // Replaces any earlier callback; the call's argument string is not read.
        this.callback = responseCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStrings.decode(new byte[]{}, 71);
    }

    public final void requestRewardInfo() {
        Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 27));
        sendRewardInfo(ByteStrings.decode(new byte[]{}, 169));
    }

    @Override
    public final void onDestroy() {
        Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 216));
        // After this, requestRewardInfo does nothing until another script call arrives.
        this.callback = null;
    }
}
