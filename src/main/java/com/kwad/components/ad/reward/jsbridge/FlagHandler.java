/*
 * Reads a boolean enabled flag from a page call and reports it to onFlag on the UI thread. The
 * base onFlag does nothing, so subclasses override it to act on the value.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import guard.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public class FlagHandler implements JsHandler {

    @Override
    public final void handleJsCall(final String params, @NonNull ResponseCallback callback) {
        // Parsing happens inside the posted task, so both the parse and onFlag run on the UI
        // thread after handleJsCall has already returned.
        ThreadUtils.postOnUiThread(new Task() {
            @Override
            public void doTask() {
                boolean enabled;
                try {
                    final FlagData d = new FlagData();
                    d.parseJson(new JSONObject(params));
                    enabled = d.enabled;
                } catch (Exception e) {
                    enabled = false;
                }
                onFlag(enabled);
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 150);
    }

    public void onFlag(boolean flag) {

    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static class FlagData extends JsonResponseItem {
        public boolean enabled;
    }
}
