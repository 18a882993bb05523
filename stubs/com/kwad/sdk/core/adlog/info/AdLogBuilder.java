// Stand-in for the bundled ad SDK's AdLogBuilder model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.adlog.info;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import org.json.JSONObject;

public class AdLogBuilder extends JsonResponseItem {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public JSONObject extraData;
    public int actionType;
    public int sceneType;
    public int itemType;
    public int pageType;
    public int sourceType;
    public int errorCode;
    public String errorMessage;
    public long elapsedTime;
    public int retryCount;
    public long costTime;
    public int adnType;
    public String adnName;
    public String adnPosId;
    public String adnRequestId;
    public String adnPlacement;
    public int adnBidType;
    public int adnShowType;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int materialCount;
    public int interactionType;
    public String interactionInfo;
    public int triggerType;
    public String triggerInfo;
    public int downloadType;
    public int downloadSource;
    public int installStatus;
    public String packageName;
    public String appVersion;
    public int loadStatus;
    public int loadType;
    public String loadUrl;
    public String loadMessage;
    public int playStatus;
    public int playType;
    public long playDuration;
    public long videoDuration;
    public long playPosition;
    public int closeType;
    public int closeReason;
    public int downloadStatus;
    public int installSource;
    public com.kwad.sdk.core.adlog.AdLogDetails.AdLogExtraBuilder extraInfo;
    public int requestType;
    public long requestTime;
    public int responseCode;
    public int responseType;
    public int renderType;
    public double bidPrice;
    public String bidInfo;
    public int bidResult;
    public int bidRank;
    public int adxResult;
    public int winType;
    public int lossReason;
    public int cacheType;
    public int cacheStatus;
    public int preloadType;
    public String preloadInfo;
    public AdLogBuilder setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    public com.kwad.sdk.core.adlog.AdLogDetails.AdLogExtraBuilder extra;
    public AdLogBuilder setExtra(com.kwad.sdk.core.adlog.AdLogDetails.AdLogExtraBuilder extra) { this.extra = extra; return this; }
    public static AdLogBuilder create() { return new AdLogBuilder(); }
    public int clickType;
    public int actionSource;
    public int screenOrientation;
    public double interactionRatio;
    public int playPercent;
    public long duration;
    public com.kwad.sdk.core.adlog.AdLogDetails.AdLogExtraBuilder extraBuilder;
    public String itemName;
    public String itemValue;
    public int pageSource;
    public int positionType;
    public int reportFlag;
    public int reportMode;
    public com.kwad.sdk.core.JsonModel reportParams;
    public String reportTag;
    public int resultCode;
    public int sceneIndex;
    public Object sdkInfo;
    public String size;
    public String styleName;
    public int styleType;
    public int subActionType;
    public int viewType;
    public com.kwad.sdk.core.adlog.AdLogDetails.AdLogExtraBuilder getExtra() { return extra; }
    public int logType;
    public AdLogBuilder setLogType(int logType) { this.logType = logType; return this; }
    public AdLogBuilder setReportFlag(byte reportFlag) { this.reportFlag = reportFlag; return this; }
}
