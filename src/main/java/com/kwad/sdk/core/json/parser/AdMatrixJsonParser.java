/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from an org.json JSONObject, as the JsonParser
 * implementation for that type. The two interface methods only forward to private static helpers,
 * so the parser holds no state and each call works only on its arguments. Reading fills the given
 * model in place. It rebuilds the template list from a JSON array. Then, for each of the many
 * nested sections, it assigns a fresh model object and lets that object parse the sub-object found
 * under its key. Writing goes the other way: it puts the list and every nested model into the
 * caller's JSONObject, or into a new one when none is given, and returns it. Every key comes from
 * a call to one of the two decoder classes with a byte array and a number.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringcrypt.runtime.text.decode.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class has no fields, so one instance can be reused for any number of models; all the work
 * happens in the two static helpers below.
 */
public final class AdMatrixJsonParser implements JsonParser<AdMatrixInfo.AdDataV2> {
    @Override
    public final void parseJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // The result is written into adDataV2 itself and nothing is returned, so the caller keeps
        // using the model it passed in.
        readAdDataV2(adDataV2, jSONObject);
    }

    @Override
    public final JSONObject toJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // The returned object is the caller's jSONObject when that is not null, otherwise a newly
        // created one, so callers should use the return value rather than assume their argument
        // was filled.
        return writeAdDataV2(adDataV2, jSONObject);
    }

    /**
     * Fills every section of adDataV2 from jSONObject. A null jSONObject returns at once and
     * leaves all fields of the model as they were, including any earlier list or section objects.
     * A non-null object, even an empty one, reassigns every field listed below.
     */
    private static void readAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array entry
        // still leaves an empty list rather than null, and any earlier templates are dropped
        // rather than merged.
        adDataV2.templateDataList = new ArrayList();
        // The optJSONArray method in org.json returns null when the key is absent or its value is
        // not an array, and the null check below then leaves the list empty.
        JSONArray optJSONArray = jSONObject.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 178));
        if (optJSONArray != null) {
            // One TemplateData is added per index, in array order: an array of three objects
            // yields a list of three entries at positions 0, 1 and 2.
            for (int i10 = 0; i10 < optJSONArray.length(); i10++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject yields null for an element that is not an object, and that null is
                // handed to parseJson as is. An entry is still added for that index, so the list
                // length matches the array length.
                templateData.parseJson(optJSONArray.optJSONObject(i10));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // From here each section follows one pattern: assign a new instance first, then parse the
        // sub-object under its key into it. Because the assignment happens whether or not the key
        // exists, each field ends up holding a new object of its own rather than null or the
        // object from an earlier parse.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        // optJSONObject returns null when the key is missing or its value is not a JSON object,
        // and that null is what the section's parseJson receives.
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 218)));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 228)));
        // Several sections share the plain BaseMatrixTemplate type while others use their own
        // model classes; each still gets a separate instance, so no two fields point at the same
        // object.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 31)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 69)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 217)));
        // feedInfo and the two live sections below all use FeedInfo, but each is a distinct
        // object, so parsing into one leaves the others unchanged.
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 169)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 113)));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 166)));
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 189)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 241)));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 240)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 135)));
        // Each step only assigns its own field and reads jSONObject without changing it, so the
        // relative order of these steps does not change the result, and a new section can be
        // inserted anywhere in the sequence.
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 32)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 63)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 109)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 14)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 21)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 41)));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 182)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 198)));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 160)));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 184)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 217)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 239)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 62)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 103)));
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 68)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 217)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 52)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 188)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 46)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 58)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 211)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 144)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 171)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 204)));
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 243)));
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 124)));
    }

    /**
     * Writes every section of adDataV2 into a JSON object. A null target gets a new JSONObject.
     * Otherwise the entries are added straight to the caller's object, so that object is changed
     * in place and the same reference comes back.
     */
    private static JSONObject writeAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // The template list goes through putValue because it is a list rather than a single model;
        // every other field below is one model written with putModel.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 187), adDataV2.templateDataList);
        // Sections are written in the same sequence in which readAdDataV2 assigns them, which lets
        // the two methods be compared field by field when a section is added or removed.
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 59), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 123), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 50), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 85), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 9), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 116), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 118), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 74), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 187), adDataV2.drawTKCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 226), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 192), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 29), adDataV2.nativeAdInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 18), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 111), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 167), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 98), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 132), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 210), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 33), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 142), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 44), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 9), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 69), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 213), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 233), adDataV2.bannerTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 171), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 106), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 227), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 12), adDataV2.neoTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 142), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 78), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 90), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 93), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 246), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 51), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 12), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 90), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject2, ByteStringDecoder.decode(new byte[]{}, 247), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 218), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 212), adDataV2.dynamicAdStyleInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 108), adDataV2.styleComponentInfo);
        // The returned reference is jSONObject2, which is the caller's argument whenever that
        // argument was not null.
        return jSONObject2;
    }
}
