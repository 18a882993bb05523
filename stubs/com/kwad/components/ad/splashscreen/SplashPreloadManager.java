// Stand-in for the bundled ad SDK's SplashPreloadManager class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SplashPreloadManager {
    public static class PreLoadItem extends JsonResponseItem {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
