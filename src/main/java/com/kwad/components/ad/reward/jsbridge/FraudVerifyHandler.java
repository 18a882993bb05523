/*
 * Takes a fraud-check result sent by the page and records it on a RewardCallerContext held through
 * a weak reference. The params are parsed into FraudVerifyData, whose FraudDataInfo supplies the
 * fraud flag and code that are copied into the context's fraudStatus and fraudCode fields. Nothing
 * is sent back through the callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements JsHandler {

    private WeakReference<RewardCallerContext> presenterRef;

    public FraudVerifyHandler(WeakReference<RewardCallerContext> presenterRef) {
        this.presenterRef = presenterRef;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        FraudVerifyData rd;
        RewardCallerContext rw = null;
        if (presenterRef != null) {
            rw = presenterRef.get();
        }
        try {
            JSONObject mJsonObject = new JSONObject(params);
            rd = new FraudVerifyData();
            rd.parseJson(mJsonObject);
            // A fraud verdict is stored as 3 and a non-fraud verdict as 2; for example, isFraud()
            // returning true gives fraudStatus 3.
            rw.fraudStatus = rd.fraudInfo.isFraud() ? 3 : 2;
            rw.fraudCode = rd.fraudInfo.getCode();
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 22);
    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static class FraudVerifyData extends JsonResponseItem {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }

}
