// Stand-in for the bundled ad SDK's network ad load. The ad service is not rebuilt: a load answers one plain ad
// built from the request (its slot id, a creative id of its own, an image material, style settings all off); a test may make the next
// load fail, or give the next ad its style settings.
package com.kwad.components.core.cache;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public class RealtimeLoadStrategy implements AdLoadStrategy {
    private static final AtomicLong NEXT_CREATIVE_ID = new AtomicLong(1);
    private static volatile String nextError;
    private static volatile AdInfo.AdStyleConfInfo nextStyleConf;

    public interface ResultCallback {
        void onResult(AdResultData data);

        void onError(int code, String msg);
    }

    /** Makes the next load answer {@code msg} as an error (tests only). */
    public static void failNextLoad(String msg) {
        nextError = msg;
    }

    /** Gives the next ad loaded these style settings (tests only). */
    public static void styleNextAd(AdInfo.AdStyleConfInfo styleConf) {
        nextStyleConf = styleConf;
    }

    public static void load(AdRequest adRequest, ResultCallback callback) {
        String error = nextError;
        nextError = null;
        if (error != null) {
            callback.onError(40003, error);
            return;
        }
        AdTemplate template = new AdTemplate();
        template.posId = adRequest.getPosId();
        template.mAdScene = adRequest.scene.adScene;
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = NEXT_CREATIVE_ID.getAndIncrement();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = 2;
        adInfo.adStyleConfInfo = nextStyleConf != null ? nextStyleConf : new AdInfo.AdStyleConfInfo();
        nextStyleConf = null;
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        AdResultData data = new AdResultData(null, adRequest.scene.adScene, Collections.singletonList(template));
        data.result = 1;
        callback.onResult(data);
    }

    @Override
    public void loadAd(final AdRequest adRequest) {
        load(adRequest, new ResultCallback() {
            @Override
            public void onResult(AdResultData data) {
                AdRequest.deliverResult(adRequest, data, false);
            }

            @Override
            public void onError(int code, String msg) {
                if (adRequest.getRequestHandler() != null) {
                    adRequest.getRequestHandler().onError(code, msg);
                }
            }
        });
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 38);
    }
}
