/*
 * Collects ad log fields into one AdLogBuilder that lives as long as this object. Each setter
 * writes one field on that shared instance and returns this, so calls can be chained. getInfo
 * hands out the same instance, so setters called after getInfo still change what the caller holds.
 * Most setters store their argument as is. setRetryCount goes through the record's own method,
 * setSize joins two numbers into one string, and addTrackLog creates the extra-details builder on
 * first use before adding a track entry to it.
 */
package com.kwad.sdk.core.adlog.info;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.SdkInfoUtils;

public final class AdLogInfoBuilder {
    /**
     * The single record every setter writes to. Being final, a reference returned by getInfo
     * always points at the record this builder keeps filling.
     */
    private final AdLogBuilder info = new AdLogBuilder();

    /**
     * Returns the live record, not a snapshot. Any setter called afterwards changes the object the
     * caller already holds.
     */
    public AdLogBuilder getInfo() {
        return this.info;
    }

        public AdLogInfoBuilder setDuration(long duration) {
        this.info.duration = duration;
        return this;
    }

        /**
         * Replaces whatever extra builder the record held, including one that addTrackLog created
         * earlier, so track entries added before this call no longer belong to the record. Passing
         * null clears the field, and the next addTrackLog then starts a fresh builder.
         */
        public AdLogInfoBuilder setCallback(AdLogDetails.AdLogExtraBuilder callback) {
        this.info.extraBuilder = callback;
        return this;
    }

        public AdLogInfoBuilder setResultCode(int resultCode) {
        this.info.resultCode = resultCode;
        return this;
    }

        public AdLogInfoBuilder setPageType(int pageType) {
        this.info.pageType = pageType;
        return this;
    }

        public AdLogInfoBuilder setPageSource(int pageSource) {
        this.info.pageSource = pageSource;
        return this;
    }

        public AdLogInfoBuilder setDownloadSource(int downloadSource) {
        this.info.downloadSource = downloadSource;
        return this;
    }

        public AdLogInfoBuilder setItemType(int itemType) {
        this.info.itemType = itemType;
        return this;
    }

        public AdLogInfoBuilder setVideoDuration(long videoDuration) {
        this.info.videoDuration = videoDuration;
        return this;
    }

        public AdLogInfoBuilder setPlayDuration(long playDuration) {
        this.info.playDuration = playDuration;
        return this;
    }

        public AdLogInfoBuilder setSceneType(int sceneType) {
        this.info.sceneType = sceneType;
        return this;
    }

        public AdLogInfoBuilder setSceneIndex(int sceneIndex) {
        this.info.sceneIndex = sceneIndex;
        return this;
    }

        public AdLogInfoBuilder setSubActionType(int subActionType) {
        this.info.subActionType = subActionType;
        return this;
    }

        public AdLogInfoBuilder setStyleType(int styleType) {
        this.info.styleType = styleType;
        return this;
    }

        public AdLogInfoBuilder setTriggerType(int triggerType) {
        this.info.triggerType = triggerType;
        return this;
    }

        /**
         * Unlike its neighbours, this setter calls the record's setRetryCount method instead of
         * assigning a field directly.
         */
        public AdLogInfoBuilder setRetryCount(int retryCount) {
        this.info.setRetryCount(retryCount);
        return this;
    }

        public AdLogInfoBuilder setPositionType(int positionType) {
        this.info.positionType = positionType;
        return this;
    }

        public AdLogInfoBuilder setReportFlag(int reportFlag) {
        this.info.reportFlag = reportFlag;
        return this;
    }

        public AdLogInfoBuilder setClickType(int clickType) {
        this.info.clickType = clickType;
        return this;
    }

        public AdLogInfoBuilder setReportMode(int reportMode) {
        this.info.reportMode = reportMode;
        return this;
    }

        public AdLogInfoBuilder setReportTag(String reportTag) {
        this.info.reportTag = reportTag;
        return this;
    }

        public AdLogInfoBuilder setItemName(String itemName) {
        this.info.itemName = itemName;
        return this;
    }

        public AdLogInfoBuilder setItemValue(String itemValue) {
        this.info.itemValue = itemValue;
        return this;
    }

        public AdLogInfoBuilder setStyleName(String styleName) {
        this.info.styleName = styleName;
        return this;
    }

        public AdLogInfoBuilder setSdkInfo(SdkInfoUtils.SdkInfo sdkInfo) {
        this.info.sdkInfo = sdkInfo;
        return this;
    }

        public AdLogInfoBuilder setBidPrice(double bidPrice) {
        this.info.bidPrice = bidPrice;
        return this;
    }

        /**
         * Stores the size as a single string: width, then a separator decoded from a one-byte
         * table, then height. Width 640 and height 360 give "640", the separator, then "360".
         * Negative values are concatenated as they are.
         */
        public AdLogInfoBuilder setSize(int width, int height) {
        this.info.size = width + StringDecoder.decode(new byte[]{46}, 1) + height;
        return this;
    }

        public AdLogInfoBuilder addTrackLog(AdTemplate adTemplate, String tag, String templateId, final com.kwad.sdk.functions.Callback<AdTrackLog> onCaptureSuccess) {
        // Creates the extra builder lazily, so tracking works without calling setCallback first.
        // An existing builder is reused, so repeated calls all go to the same builder.
        if (this.info.extraBuilder == null) {
            this.info.extraBuilder = new AdLogDetails.AdLogExtraBuilder();
        }
        // Forwards the template, tag, template id and callback unchanged. Capturing and calling
        // the callback happen inside the extra builder.
        this.info.extraBuilder.addTrackLog(adTemplate, tag, templateId, onCaptureSuccess);
        return this;
    }

    public AdLogInfoBuilder setActionSource(int actionSource) {
        this.info.actionSource = actionSource;
        return this;
    }

    public AdLogInfoBuilder setScreenOrientation(int screenOrientation) {
        this.info.screenOrientation = screenOrientation;
        return this;
    }

    public AdLogInfoBuilder setInteractionRatio(double interactionRatio) {
        this.info.interactionRatio = interactionRatio;
        return this;
    }

    public AdLogInfoBuilder setPlayPosition(long playPosition) {
        this.info.playPosition = playPosition;
        return this;
    }

    public AdLogInfoBuilder setPlayPercent(int playPercent) {
        this.info.playPercent = playPercent;
        return this;
    }
}
