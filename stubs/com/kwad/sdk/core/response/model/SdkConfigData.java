// Stand-in for the bundled ad SDK's SdkConfigData class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class SdkConfigData {
    public List<com.kwad.sdk.apk.AdSceneInfo> h5PreloadConfigs;

    public static class CouponActiveConfig extends JsonResponseItem {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }

    public static class TemplateConfigMap extends JsonResponseItem {
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
    }
}
