// Stand-in for the bundled ad SDK's ad-answer JS handler: holds the answer model sent to a page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;

import org.json.JSONObject;

public class AdResultJsHandler {
    public static final class AdResultParams implements JsonModel {
        public final AdResultData adResultData;

        public AdResultParams(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        @Override
        public void parseJson(JSONObject json) {
            adResultData.parseJson(json);
        }

        @Override
        public JSONObject toJson() {
            return adResultData.toJson();
        }
    }
}
