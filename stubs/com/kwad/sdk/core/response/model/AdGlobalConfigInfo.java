// Stand-in for the bundled ad SDK's AdGlobalConfigInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdGlobalConfigInfo extends JsonResponseItem {
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public boolean uaidEnable;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static class CycleAggregationInfo extends JsonResponseItem {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }

    public static class NeoScanAggregationSceneInfo extends JsonResponseItem {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
