/*
 * Lets the page choose how the reward flow continues. It parses a useNativePage flag, then either
 * shows the native end card or finishes through RewardPresenterHelper, or opens the ad's web page
 * through AdWebViewActivityProxy. The context, template and presenter are captured at
 * construction, with the template taken from the presenter, and all three are cleared in
 * onDestroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import guard.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class WebPageHandler implements JsHandler {

    private Context mContext;
    private AdTemplate mAdTemplate;
    private RewardCallerContext presenter;

    public WebPageHandler(Context context, RewardCallerContext presenter) {
        this.mContext = context;
        // The template is read from the presenter right away, so presenter must be non-null when
        // the handler is constructed.
        this.mAdTemplate = presenter.mAdTemplate;
        this.presenter = presenter;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        final ResultData result = new ResultData();
        try {
            final JSONObject o = new JSONObject(params);
            result.parseJson(o);
            handleResult(result);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 141);
    }

    @Override
    public final void onDestroy() {
        presenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void handleResult(ResultData result) {
        // Only true takes the native path; false opens the ad's web page instead.
        if (result.useNativePage) {
            RewardPresenterHelper.showEndCardOrFinish(presenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class ResultData extends JsonResponseItem {
        public boolean useNativePage;
    }
}
