// Stand-in for the bundled ad SDK's AdMatrixInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class AdMatrixInfo extends JsonResponseItem {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    public List<AdMatrixInfo.MatrixTag> tag;

    public static class ActionBarInfoNew extends JsonResponseItem {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends JsonResponseItem {
        public boolean showHeaderBar;
    }

    public static class AdBannerTKInfo extends BaseMatrixTemplate {
    }

    public static class AdDataV2 extends JsonResponseItem {
        public List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.DrawTKInfo drawTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo;
        public AdMatrixInfo.StyleComponentInfo styleComponentInfo;
    }

    public static class AdInteractionInfo extends JsonResponseItem {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    public static class AggregationCardInfo extends JsonResponseItem {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class BaseMatrixTemplate extends JsonResponseItem {
        public String templateId;
        public int renderType;
    }

    public static class BottomBannerInfo extends JsonResponseItem {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class ComponentParam extends JsonResponseItem {
        public long pageId;
        public long endPageId;
        public static ComponentParam obtain() { return new ComponentParam(); }
        public ComponentParam setPageId(long pageId) { this.pageId = pageId; return this; }
        public long endCardPageId;
        public ComponentParam setEndCardPageId(long endCardPageId) { this.endCardPageId = endCardPageId; return this; }
    }

    public static class ComponentTemplateInfo extends JsonResponseItem {
        public long pageId;
    }

    public static class CycleAggregateInfo extends JsonResponseItem {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class DownloadTexts extends JsonResponseItem {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class DrawTKInfo extends BaseMatrixTemplate {
    }

    public static class DynamicAdStyleInfo extends JsonResponseItem {
        public AdMatrixInfo.SlideInfo slideInfo;
    }

    public static class EndCardInfo extends JsonResponseItem {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class FeedTKInfo extends BaseMatrixTemplate {
    }

    public static class FullScreenInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo extends JsonResponseItem {
        public boolean cardSwitch;
        public long showTime;
    }

    public static class InterstitialCardInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public boolean closeAfterClick;
        public int renderType;
    }

    public static class MatrixTag extends JsonResponseItem {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class MatrixTemplate extends JsonResponseItem {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class MerchantLiveReservationInfo extends JsonResponseItem {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public boolean isEmpty() { return title == null || title.isEmpty(); }

        public static class LiveReservationPlayEndInfo extends JsonResponseItem {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NativeMatrixAdInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends BaseMatrixTemplate {
        public int preLandingPageShowType;
    }

    public static class PushTKInfo extends BaseMatrixTemplate {
    }

    public static class RewardVideoInteractInfo extends JsonResponseItem {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo;
    }

    public static class RewardVideoTaskInfo extends JsonResponseItem {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends JsonResponseItem {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo extends JsonResponseItem {
        public int rotateDegree;
        public int direction;
    }

    public static class RotateInfo extends JsonResponseItem {
        public String title;
        public String subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
        public boolean enable;
    }

    public static class ShakeInfo extends JsonResponseItem {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
    }

    public static class SlideInfo extends JsonResponseItem {
        public List<Integer> angle;
    }

    public static class SplashActionBarInfo extends JsonResponseItem {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class SplashEndCardTKInfo extends BaseMatrixTemplate {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends JsonResponseItem {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo extends BaseMatrixTemplate {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends JsonResponseItem {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class StyleComponentInfo extends JsonResponseItem {
        public AdMatrixInfo.ComponentTemplateInfo playCardInfo;
        public AdMatrixInfo.ComponentTemplateInfo endCardInfo;
        public boolean styleComponentFlag;
    }

    public static class StyleInfo extends JsonResponseItem {
        public String title;
    }

    public static class Styles extends JsonResponseItem {
        public List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    public static class TemplateData extends JsonResponseItem {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class TopFloorTKInfo extends BaseMatrixTemplate {
    }
}
