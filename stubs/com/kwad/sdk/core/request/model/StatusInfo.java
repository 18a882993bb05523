// Stand-in for the bundled ad SDK's StatusInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class StatusInfo extends JsonResponseItem {
    public int statusCode;
    public int statusType;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public List<AdRequestModel2> adRequests;

    public static class NativeAdRequestInfo extends JsonResponseItem {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends JsonResponseItem {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends JsonResponseItem {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends JsonResponseItem {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
