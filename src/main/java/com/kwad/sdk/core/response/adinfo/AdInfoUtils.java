/*
 * Reads fields of a parsed ad model (AdInfo, or an AdTemplate unwrapped through AdInfoHelper) and
 * turns them into the flags, durations, URLs and display texts that callers need, filling in
 * defaults when a field is empty, missing or out of range. Material lookups go through
 * getMaterialType, which maps the raw material types 1, 2, 5 and 8 to the codes 1, 2, 3 and 8 and
 * every other value to 0. They also go through getVideoMaterialFeature and
 * getImageMaterialFeature, which return the first feature of type 1 or 2 that has a URL, or else a
 * newly built empty feature, so chained field reads on the result do not need a null check. Many
 * getters turn a seconds field into milliseconds by multiplying by 1000L. The class holds no
 * state; canShowAdPush reads the last push time from Prefs, and getH5Url and getDeeplinkUrl look
 * up a Context through ServiceProvider for URL macro replacement.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.FirstFrameInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import strings.decoder.runtime.core.impl.StringDecoder;

import org.json.JSONObject;

/**
 * Every method is static. Methods whose parameter is not null-checked read nested sub-objects
 * directly, so a null sub-object on those paths raises NullPointerException. Only the methods that
 * test for null themselves return a default.
 */
public final class AdInfoUtils {
   public static String getDownloadFilePath(AdInfo adInfo) {
      return adInfo.downloadFilePath;
   }

   /**
    * Each call runs TextDecoder.decode again; no decoded text is kept in a field.
    */
   public static String getDefaultText() {
      return TextDecoder.decode(new byte[]{}, 244);
   }

   public static long getCreativeId(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.creativeId;
   }

   /**
    * When no video feature has a URL, this reads materialUrl from the new fallback feature, so the
    * result is whatever that default instance holds.
    */
   public static String getVideoUrl(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).materialUrl;
   }

   /**
    * An image ad (code 2) takes its duration from the image feature. Every other code, including 3
    * (raw type 5), reads the video feature.
    */
   public static int getVideoDuration(@NonNull AdInfo adInfo) {
      if (getMaterialType(adInfo) == 2) {
         return getImageMaterialFeature(adInfo).videoDuration;
      }
      return getVideoMaterialFeature(adInfo).videoDuration;
   }

   /**
    * Uses the same choice as getVideoDuration, then converts to milliseconds in long arithmetic,
    * so 15 seconds becomes 15000 and a large int duration cannot overflow.
    */
   public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
      return (getMaterialType(adInfo) == 2 ? getImageMaterialFeature(adInfo).videoDuration
              : getVideoMaterialFeature(adInfo).videoDuration) * 1000L;
   }

   /**
    * Unlike getPrimaryMaterialFeature, a null element at index 0 is returned as it is. Only an
    * empty list produces the new default feature.
    */
   public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
      List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
      if (ListUtils.isNotEmpty(materialFeatures)) {
         return materialFeatures.get(0);
      }
      return new AdInfo.AdMaterialInfo.MaterialFeature();
   }

   /**
    * Returns the first non-empty firstFrame found by priority. For codes 2 and 3 the order is
    * image features (type 2), then video features (type 1), then type 3. Code 1 checks video
    * features and then type 3, and code 8 checks only type 3. Example: code 1 with features [type
    * 1 with an empty firstFrame, type 3 with firstFrame "f"] returns "f".
    */
   public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
      int materialType = getMaterialType(adInfo);
      // Codes 0 and any other unlisted code have no first frame, so the lists are never scanned.
      if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
         return "";
      }
      if (materialType == 2 || materialType == 3) {
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
               return feature.firstFrame;
            }
         }
      }
      // Material code 8 skips the video pass and looks only at type-3 features below.
      if (materialType != 8) {
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
               return feature.firstFrame;
            }
         }
      }
      for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
         if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
            return feature.firstFrame;
         }
      }
      // Reached when no feature of the scanned types carries a non-empty firstFrame.
      return "";
   }

   public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.supportThirdDownload == 1;
   }

   public static int getVideoWidth(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).videoWidth;
   }

   public static int getVideoHeight(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).videoHeight;
   }

   public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.webUriSourceType == 2;
   }

   public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
      return adInfo.adConversionInfo.appSecondConfirmationSwitch;
   }

   /**
    * The list is returned as stored and may be null; callers must check it before iterating.
    */
   @Nullable
   public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
   }

   public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
      return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
   }

   /**
    * Uses videoWidth and videoHeight with <=, so a square video counts as portrait.
    * isVideoFeaturePortrait instead compares the width and height fields with a strict >.
    */
   public static boolean isVideoPortrait(@NonNull AdInfo adInfo) {
      AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
      return feature.videoWidth <= feature.videoHeight;
   }

   /**
    * Follows the same type priority as getFirstFrameUrl. For image features it takes materialUrl
    * first and coverUrl second, so the first type-2 feature with either field set wins. Video and
    * type-3 features supply only coverUrl.
    */
   @Deprecated
   public static String getCoverUrl(@NonNull AdInfo adInfo) {
      int materialType = getMaterialType(adInfo);
      if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
         return "";
      }
      if (materialType == 2 || materialType == 3) {
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 2) {
               if (!TextUtils.isEmpty(feature.materialUrl)) {
                  return feature.materialUrl;
               }
               if (!TextUtils.isEmpty(feature.coverUrl)) {
                  return feature.coverUrl;
               }
            }
         }
      }
      if (materialType != 8) {
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
               return feature.coverUrl;
            }
         }
      }
      for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
         if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
         }
      }
      return "";
   }

   /**
    * Code 1 goes straight to the feature at index 0. Codes 2 and 3 first look for an image feature
    * with a blur URL and fall back to index 0 if none has one. Any other code, such as 8, returns
    * "".
    */
   public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
      int materialType = getMaterialType(adInfo);
      if (materialType != 1) {
         if (materialType != 2 && materialType != 3) {
            return "";
         }
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
               return feature.blurBackgroundUrl;
            }
         }
      }
      return getPrimaryMaterialFeature(adInfo).blurBackgroundUrl;
   }

   /**
    * Reads the width field rather than videoWidth. getFirstFrameInfo uses it as the size for its
    * cover fallback.
    */
   private static int getMaterialWidth(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).width;
   }

   /**
    * A null jump info, or an empty mini-program id, origin id or jump URL, makes the jump invalid;
    * all three strings are required.
    */
   public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo jumpInfo) {
      if (jumpInfo == null) {
         return false;
      }
      return !TextUtils.isEmpty(jumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(jumpInfo.originId)
              && !TextUtils.isEmpty(jumpInfo.smallAppJumpUrl);
   }

   /**
    * The score is stored in tenths, so 45 gives 4.5. Zero or a negative score gives 0.0 rather
    * than a negative value.
    */
   public static float getAppScore(@NonNull AdInfo adInfo) {
      int appScore = adInfo.adBaseInfo.appScore;
      return appScore <= 0 ? 0.0F : (float) appScore / 10.0F;
   }

   public static boolean isEnableClientProofreadTime(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.enableClientProofreadTime;
   }

   /**
    * Steps the tenths score up to the next half point: 29 gives 3.0, 30 and 32 give 3.5, 44 gives
    * 4.5, and 45 and above give 5.0. Any score below 30, including 0, gives 3.0.
    */
   public static float getRoundedAppScore(@NonNull AdInfo adInfo) {
      float appScore = adInfo.adBaseInfo.appScore;
      if (appScore < 30.0F) {
         return 3.0F;
      } else if (appScore < 35.0F) {
         return 3.5F;
      } else if (appScore < 40.0F) {
         return 4.0F;
      } else if (appScore < 45.0F) {
         return 4.5F;
      } else {
         return 5.0F;
      }
   }

   /**
    * When StringUtils.isNullString flags the description, a fixed decoded text is returned instead
    * of the raw field.
    */
   public static String getAdSource(AdInfo adInfo) {
      if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
         return StringDecoder.decode(new byte[]{}, 162);
      } else {
         return adInfo.adBaseInfo.adSourceDescription;
      }
   }

   /**
    * A null ad gets one fixed text. An ad with an empty action description gets one of two other
    * fixed texts, chosen by whether it is a download ad.
    */
   public static String getActionDescription(@Nullable AdInfo adInfo) {
      if (adInfo == null) {
         return TextDecoder.decode(new byte[]{}, 208);
      }
      String adActionDescription = adInfo.adBaseInfo.adActionDescription;
      if (TextUtils.isEmpty(adActionDescription)) {
         return isDownloadType(adInfo) ? TextDecoder.decode(new byte[]{}, 113)
                 : TextDecoder.decode(new byte[]{}, 179);
      }
      return adActionDescription;
   }

   /**
    * Uses the normalized operation type, so only a raw adOperationType of exactly 1 counts as a
    * download ad.
    */
   public static boolean isDownloadType(@NonNull AdInfo adInfo) {
      return getOperationType(adInfo) == 1;
   }

   /**
    * The result comes from the SDK-wide config item autoOpenSwitch and does not read adInfo, so
    * every ad gets the same answer.
    */
   public static boolean isAutoOpenEnabled(AdInfo adInfo) {
      return com.kwad.sdk.core.config.ConfigManager2.getBooleanValue(com.kwad.sdk.core.config.SdkConfigItems.autoOpenSwitch);
   }

   public static int getAutoOpenMode(AdInfo adInfo) {
      return adInfo.adConversionInfo.autoOpenMode;
   }

   /**
    * Both the style switch and a non-empty interaction template id are required; a switched-on ad
    * without a template is not treated as interactive.
    */
   public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
   }

   public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
   }

   public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
   }

   public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
   }

   public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
   }

   public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
   }

   public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
   }

   public static int getRewardTaskType(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
   }

   /**
    * canShowLandingPage uses this together with getRewardTaskType to tell whether a type-1 task
    * template is present.
    */
   public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
   }

   /**
    * 是否开启应用合规信息条
    */
   public static boolean isComplianceTitleBarEnabled(@NonNull AdInfo adInfo) {
      // The null test on complianceInfo comes first, so short-circuiting stops before its
      // titleBarTextSwitch is read.
      return adInfo.downloadSafeInfo.complianceInfo != null &&
              isDownloadType(adInfo) && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
   }

   /**
    * Normalizes the raw operation type: 1 and 2 pass through, and any other value, such as 3 or a
    * negative number, becomes 0.
    */
   public static int getOperationType(@NonNull AdInfo adInfo) {
      int type = adInfo.adBaseInfo.adOperationType;
      switch (type) {
         case 1:
         case 2:
            return type;
         default:
            return 0;
      }
   }

   public static int getEcpm(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.ecpm;
   }

   /**
    * The Context is null when no ContextService is registered. An empty h5Url short-circuits to ""
    * without calling UrlUtils. Otherwise macros are replaced, and the client proofread-time flag
    * is passed along.
    */
   public static String getH5Url(@NonNull AdInfo adInfo) {
      ContextService contextService = ServiceProvider.get(ContextService.class);
      Context context = contextService == null ? null : contextService.getContext();
      return TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)
              ? "" : UrlUtils.replaceUrlMacros(context, adInfo.adConversionInfo.h5Url, isEnableClientProofreadTime(adInfo));
   }

   public static int getH5Type(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.h5Type;
   }

   @NonNull
   public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
      // Scans the list in order and skips null entries. The first image feature (type 2) with a
      // non-empty materialUrl wins; otherwise a warning is logged and a new empty feature is
      // returned, so callers never get null.
      List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
      for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : materialFeatures)
         if (materialFeature != null && materialFeature.featureType == 2 &&
                 !TextUtils.isEmpty(materialFeature.materialUrl))
            return materialFeature;
      Logger2.w(TextDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 16));
      return new AdInfo.AdMaterialInfo.MaterialFeature();
   }

   @NonNull
   public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
      // Same scan as getImageMaterialFeature but for feature type 1. Each miss logs a warning and
      // allocates a new empty feature.
      List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
      for (AdInfo.AdMaterialInfo.MaterialFeature feature : materialFeatures)
         if (feature != null && feature.featureType == 1 &&
                 !TextUtils.isEmpty(feature.materialUrl))
            return feature;
      Logger2.w(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 69));
      return new AdInfo.AdMaterialInfo.MaterialFeature();
   }

   /**
    * 是否竖图
    */
   public static boolean isPortraitMaterial(AdInfo adInfo) {
      AdInfo.AdMaterialInfo.MaterialFeature feature;
      // Video ads (code 1) use the video feature, and every other code uses the image feature. A
      // strict height > width makes a square material landscape.
      if (isVideoMaterial(adInfo)) {
         feature = getVideoMaterialFeature(adInfo);
      } else {
         feature = getImageMaterialFeature(adInfo);
      }
      return feature.height > feature.width;
   }

   /**
    * 获取配图信息
    *
    * @param adInfo adInfo
    */
   @NonNull
   public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo adInfo) {
      // Checks the size before get(0) and replaces a null element with a new feature, so the
      // result is never null for a non-null list.
      List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
      AdInfo.AdMaterialInfo.MaterialFeature feature = materialFeatures.size() > 0 ? materialFeatures.get(0) : null;
      return feature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : feature;
   }

   /**
    * 是否竖图
    */
   public static boolean isVideoFeaturePortrait(AdInfo adInfo) {
      // Compares height and width rather than videoHeight and videoWidth, and returns false for
      // square or fallback features whose two values are equal.
      AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
      return materialFeature.height > materialFeature.width;
   }

   public static String getPreloadId(AdInfo adInfo) {
      return adInfo.adPreloadInfo.preloadId;
   }

   private static int getMaterialHeight(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).height;
   }

   public static long getPhotoId(@NonNull AdInfo adInfo) {
      return getVideoMaterialFeature(adInfo).photoId;
   }

   public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
      // Safe for a null ad: both a null ad and an empty label lead to the fixed decoded label.
      if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
         return adInfo.adBaseInfo.openAppLabel;
      } else {
         return TextDecoder.decode(new byte[]{}, 59);
      }
   }

   public static long getRewardTime(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.rewardTime;
   }

   public static int getSkipShowTime(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.skipShowTime;
   }

   public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
      // Converts seconds to milliseconds in long arithmetic, so 5 becomes 5000.
      return adInfo.adRewardInfo.skipShowTime * 1000L;
   }

   public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
      // Converts seconds to milliseconds; isExtraClickRewardBeforeVideoEnd compares this value
      // against getVideoDurationMillis.
      return adInfo.adRewardInfo.rewardTime * 1000L;
   }

   private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
      // When the style config is missing, 1 is returned after a warning, so
      // isRewardSkipConfirmEnabled reports true by default.
      AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
      if (adStyleConfInfo != null) {
         return adStyleConfInfo.rewardSkipConfirmSwitch;
      }
      Logger2.w(TextDecoder.decode(new byte[]{}, 109), TextDecoder.decode(new byte[]{}, 138));
      return 1;
   }

   public static boolean isNativeShakeEnabled(@NonNull AdInfo adInfo) {
      // Only adStyleConfInfo is read without a null check. If the native-ad info or its shake info
      // is missing, a warning is logged and shaking is off.
      AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
      if (nativeAdInfo != null) {
         AdInfo.NativeAdShakeInfo shakeInfo = nativeAdInfo.shakeInfo;
         if (shakeInfo != null) {
            return shakeInfo.enableShake;
         }
      }
      Logger2.w(StringDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 97));
      return false;
   }

   public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
      AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
      // Falls back to an acceleration of 2, with a warning, when either nested object is missing.
      if (nativeAdInfo != null && nativeAdInfo.shakeInfo != null) {
         return nativeAdInfo.shakeInfo.acceleration;
      }
      Logger2.w(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 253));
      return 2;
   }

   public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
      // Any non-zero switch value enables confirmation, including the default 1 used when the
      // style config is absent.
      return getRewardSkipConfirmSwitch(adInfo) != 0;
   }

   public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
      // A configured 3 seconds gives 3000 ms. A missing style config gives 5000 ms after a
      // warning.
      AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
      if (adStyleConfInfo != null) {
         return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
      }
      Logger2.w(TextDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 131));
      return 5000L;
   }

   public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
      // A missing style config means no close delay (0 ms); otherwise the configured seconds are
      // scaled to milliseconds.
      AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
      if (adStyleConfInfo != null) {
         return adStyleConfInfo.closeDelaySeconds * 1000L;
      }
      Logger2.w(TextDecoder.decode(new byte[]{}, 16), TextDecoder.decode(new byte[]{}, 98));
      return 0L;
   }

   public static int getShowPageType(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
   }

   public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
   }

   public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
   }

   public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
   }

   public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
      // A missing style config gives 0 ms; otherwise the configured seconds are multiplied by
      // 1000L.
      AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
      if (adStyleConfInfo != null) {
         return adStyleConfInfo.playableCloseSeconds * 1000L;
      }
      Logger2.w(TextDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 228));
      return 0L;
   }

   public static boolean canShowNonDownloadLandingPage(@NonNull AdInfo adInfo) {
      // Download ads are excluded here before the shared landing-page rules in canShowLandingPage
      // are applied.
      return !isDownloadType(adInfo) && canShowLandingPage(adInfo);
   }

   public static boolean canShowLandingPage(@NonNull AdInfo adInfo) {
      // Needs showLandingPage equal to 1 and no extra click reward. A task template of type 1 also
      // blocks the page. Example: showLandingPage 1 with template "t" and task type 1 gives false,
      // but task type 2 gives true.
      return adInfo.adRewardInfo.showLandingPage == 1
              && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1)
              && !hasExtraClickReward(adInfo);
   }

   public static String getAdDescription(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.adDescription;
   }

   public static String getAppName(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.appName;
   }

   private static String getRealAppName(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.realAppName;
   }

   public static String getProductName(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.productName;
   }

   public static String getAppPackageName(AdInfo adInfo) {
      // Null-safe for both the ad and its base info, returning null instead of throwing.
      if (adInfo != null) {
         AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
         if (adBaseInfo != null) {
            return adBaseInfo.appPackageName;
         }
      }
      return null;
   }

   public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.appDownloadCountDesc;
   }

   public static boolean canShowVideoAtH5(@NonNull AdInfo adInfo, boolean excludeDownload) {
      // With excludeDownload true, download ads are rejected first. showVideoAtH5 must be
      // non-zero. getH5Url, which does macro replacement, is evaluated last, so it runs only when
      // the cheaper checks pass.
      return !(excludeDownload && isDownloadType(adInfo)) && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
              && !StringUtils.isNullString(getH5Url(adInfo));
   }

   public static int getStatusCategory(AdInfo adInfo) {
      // Groups the raw status: null gives 0, status 0 gives 1, statuses 1 to 4 give 2, status 8
      // gives 3, and anything else, such as 5, gives 0.
      if (adInfo != null) {
         int status = adInfo.status;
         if (status == 0) {
            return 1;
         }
         if (1 != status && 2 != status && 3 != status && 4 != status) {
            if (8 == status) {
               return 3;
            }
            return 0;
         }
         return 2;
      }
      return 0;
   }

   public static int getStatus(AdInfo adInfo) {
      return adInfo.status;
   }

   @Nullable
   public static String getCorporationName(AdInfo adInfo) {
      // Only the ad is null-checked; the base info is read directly.
      if (adInfo != null) {
         return adInfo.adBaseInfo.corporationName;
      }
      return null;
   }

   @Nullable
   public static String getPermissionInfo(AdInfo adInfo) {
      if (adInfo != null) {
         // This method and the download-safety getters after it check the ad for null but read
         // downloadSafeInfo directly.
         return adInfo.downloadSafeInfo.permissionInfo;
      }
      return null;
   }

   @Nullable
   public static String getAppPermissionInfoUrl(AdInfo adInfo) {
      if (adInfo != null) {
         return adInfo.downloadSafeInfo.appPermissionInfoUrl;
      }
      return null;
   }

   @Nullable
   public static String getIntroductionInfo(AdInfo adInfo) {
      if (adInfo != null) {
         return adInfo.downloadSafeInfo.introductionInfo;
      }
      return null;
   }

   @Nullable
   public static String getIntroductionInfoUrl(AdInfo adInfo) {
      if (adInfo != null) {
         return adInfo.downloadSafeInfo.introductionInfoUrl;
      }
      return null;
   }

   @Nullable
   public static String getAppPrivacyUrl(AdInfo adInfo) {
      if (adInfo != null) {
         return adInfo.downloadSafeInfo.appPrivacyUrl;
      }
      return null;
   }

   @Nullable
   public static String getAppVersion(AdInfo adInfo) {
      if (adInfo != null) {
         return adInfo.adBaseInfo.appVersion;
      }
      return null;
   }

   public static long getPackageSize(AdInfo adInfo) {
      // A null ad reports a size of 0.
      if (adInfo != null) {
         return adInfo.adBaseInfo.packageSize;
      }
      return 0L;
   }

   public static boolean isPlayableAvailable(AdInfo adInfo) {
      // A playable ad needs a non-null URL that is not only whitespace, a non-null style info and
      // support for the current screen orientation. Example: a URL of "  " is rejected after
      // trim().
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            String playableUrl = adConversionInfo.playableUrl;
            boolean hasPlayable = playableUrl != null && adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(playableUrl.trim());
            if (isPlayableOrientationSupported(adInfo) && hasPlayable) {
               return true;
            }
         }
      }
      return false;
   }

   public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
      // Returns 0 ms when the ad or its conversion info is missing.
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.h5DeeplinkLimitedTimeMs;
         }
      }
      return 0L;
   }

   public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
      // Returns 0 ms when the ad or its conversion info is missing, like the H5 limit above.
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.playableDeeplinkLimitedTimeMs;
         }
      }
      return 0L;
   }

   public static boolean isPlayableOrientationSupported(AdInfo adInfo) {
      // The choice between the portrait and landscape checks follows the current orientation
      // reported by OrientationUtils at call time.
      return OrientationUtils.isOrientationPortrait() ? isPlayablePortraitSupported(adInfo) : isPlayableLandscapeSupported(adInfo);
   }

   private static boolean isPlayableLandscapeSupported(AdInfo adInfo) {
      // An orientation value of 0 allows both orientations, and 2 allows landscape. Example: a
      // value of 1 in landscape returns false, and a missing style info also returns false.
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
            if (playableStyleInfo != null) {
               int playableOrientation = playableStyleInfo.playableOrientation;
               return playableOrientation == 0 || playableOrientation == 2;
            }
         }
      }
      return false;
   }

   public static boolean isPlayablePortraitSupported(AdInfo adInfo) {
      // An orientation value of 0 or 1 allows portrait; a value of 2 or missing style info makes
      // portrait unsupported.
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            AdInfo.PlayableStyleInfo playableStyleInfo = adConversionInfo.playableStyleInfo;
            if (playableStyleInfo != null) {
               int playableOrientation = playableStyleInfo.playableOrientation;
               return playableOrientation == 0 || playableOrientation == 1;
            }
         }
      }
      return false;
   }

   @Nullable
   public static String getPlayableUrl(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.playableUrl;
         }
      }
      return null;
   }

   @Nullable
   public static String getCallbackUrl(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.callbackUrl;
         }
      }
      return null;
   }

   @Nullable
   public static String getCallbackUrlInfo(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.callbackUrlInfo;
         }
      }
      return null;
   }

   @Nullable
   public static String getServerExt(AdInfo adInfo) {
      // For a non-null ad this returns the serverExt field, and for a null ad it returns null.
      if (adInfo != null) {
         String serverExt = adInfo.serverExt;
         if (serverExt != null) {
            return serverExt;
         }
      }
      return null;
   }

   @Nullable
   public static String getAdExt(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
         if (adConversionInfo != null) {
            return adConversionInfo.adExt;
         }
      }
      return null;
   }

   public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
      return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
   }

   public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
      return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
   }

   public static boolean isBannerVideoSoundTypeTwo(AdInfo adInfo) {
      // True only for a banner sound type of exactly 2; a missing ad or banner info gives false.
      if (adInfo != null) {
         AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
         if (adBannerInfo != null && adBannerInfo.videoSoundType == 2) {
            return true;
         }
      }
      return false;
   }

   public static boolean isBannerAutoPlayTypeZeroOrOne(AdInfo adInfo) {
      // Auto-play types 0 and 1 are grouped together, and a missing banner info gives false rather
      // than matching 0.
      if (adInfo != null) {
         AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
         if (adBannerInfo != null) {
            int videoAutoPlayType = adBannerInfo.videoAutoPlayType;
            return videoAutoPlayType == 1 || videoAutoPlayType == 0;
         }
      }
      return false;
   }

   public static boolean isBannerAutoPlayTypeTwo(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdBannerInfo adBannerInfo = adInfo.adBannerInfo;
         if (adBannerInfo != null && adBannerInfo.videoAutoPlayType == 2) {
            return true;
         }
      }
      return false;
   }

   @NonNull
   public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
      // Only image codes 2 and 3 collect URLs, in list order, from every image feature with a URL.
      // Video and other ads get an empty list. A new list is built on each call.
      List<String> urls = new ArrayList<>();
      int materialType = getMaterialType(adInfo);
      if (materialType == 2 || materialType == 3) {
         List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : materialFeatures)
            if (feature.featureType == 2 &&
                    !TextUtils.isEmpty(feature.materialUrl))
               urls.add(feature.materialUrl);
      }
      return urls;
   }

   @NonNull
   public static String getFirstMaterialUrl(@NonNull AdInfo adInfo) {
      // A video ad returns the video URL. Any other ad returns its first image URL, or "" when
      // there is none, as for codes 0 and 8.
      if (isVideoMaterial(adInfo))
         return getVideoUrl(adInfo);
      List<String> images = getImageUrls(adInfo);
      return images.size() > 0 ? images.get(0) : "";
   }

   public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
      return getMaterialType(adInfo) == 1;
   }

   public static boolean isImageMaterial(@NonNull AdInfo adInfo) {
      return getMaterialType(adInfo) == 2;
   }

   public static boolean hasImageFeature(@NonNull AdInfo adInfo) {
      // A hit from the scan always has featureType 2. For the fallback feature, the result depends
      // on the default featureType of that new instance.
      return getImageMaterialFeature(adInfo).featureType == 2;
   }

   public static int getMaterialType(AdInfo adInfo) {
      // Raw type 5 becomes code 3, and raw types such as 3 or 4 become 0. Callers in this class
      // compare against these normalized codes, not the raw field.
      switch (adInfo.adMaterialInfo.materialType) {
         case 1:
            return 1;
         case 2:
            return 2;
         case 5:
            return 3;
         case 8:
            return 8;
         default:
            return 0;
      }
   }

   public static int getActionBarCardType(AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
   }

   public static int getLiveActionBarCardType(AdInfo adInfo) {
      // Falls back to card type 7 when the draw info or its live type info is missing.
      AdInfo.AdDrawInfo adDrawInfo = adInfo.adDrawInfo;
      if (adDrawInfo != null) {
         AdInfo.AdLiveTypeInfo liveTypeInfo = adDrawInfo.liveTypeInfo;
         if (liveTypeInfo != null) {
            return liveTypeInfo.actionbarCardType;
         }
      }
      return 7;
   }

   public static String getLiveStreamId(AdInfo adInfo) {
      return adInfo.adBaseInfo.liveStreamId;
   }

   public static boolean isMaterialTypeVideo(AdInfo adInfo) {
      // Tests the raw field; since raw 1 maps to code 1, it agrees with isVideoMaterial.
      return adInfo.adMaterialInfo.materialType == 1;
   }

   public static boolean isNeedDeeplinkReplaceAdapta(AdInfo adInfo) {
      return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
   }

   public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
      return adInfo.adConversionInfo.interceptH5JumpAppMkt;
   }

   public static int getInterceptH5JumpTimeout(AdInfo adInfo) {
      return adInfo.adConversionInfo.interceptH5JumpTimeOut;
   }

   public static boolean isSupportKeepPlaying(AdInfo adInfo) {
      return adInfo.adConversionInfo.isSupportKeepPlaying;
   }

   public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
      return adInfo.adConversionInfo.keepPlayingBackOffTime;
   }

   public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
      // Any parse failure is caught and gives false, including a null or malformed config string.
      // An empty object gives false too. Example: "{}" gives false, and {"a":1} gives true.
      try {
         JSONObject object = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
         return object.length() != 0;
      } catch (Throwable ignored) {
      }
      return false;
   }

   @Nullable
   public static List<Integer> getVideoPlayedNS(@NonNull AdInfo adInfo) {
      // Returns the positive integers found in the string, or [3] when none are found.
      String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
      List<Integer> result = new ArrayList<>();
      if (!TextUtils.isEmpty(videoPlayedNS)) {
         try {
            // The one-character separator is decoded from a one-byte array on each call.
            // String.split treats it as a regular expression.
            byte[] separator = new byte[1];
            separator[0] = -84;
            String[] parts = videoPlayedNS.split(TextDecoder.decode(separator, 132));
            for (String part : parts) {
               // A part that is not a number throws and ends the loop, but values added before it
               // stay. Example: parts 5, x, 7 give [5]. Zero and negative parts are skipped, so 5,
               // 0, 10 gives [5, 10].
               int value = Integer.parseInt(part);
               if (value > 0) {
                  result.add(value);
               }
            }
         } catch (Exception e) {
            Logger2.printStackTrace(e);
         }
      }
      // Falls back to the single value 3 when parsing produced nothing, so the list is never
      // empty.
      if (result.isEmpty()) {
         result.add(3);
      }
      return result;
   }

   // 解析 drawActionBarTimes 的三段时间，解析失败时使用默认值 3
   @NonNull
   private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
      // Starts from three defaults of 3, so each slot keeps 3 unless its part parses.
      int[] retArray = new int[]{3, 3, 3};
      String delayShowTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
      if (TextUtils.isEmpty(delayShowTimes)) {
         return retArray;
      }
      try {
         // A string with fewer than three parts keeps all defaults, and parts after the third are
         // ignored. A parse error keeps the slots filled before it: parts 4, x, 6 give {4, 3, 3}.
         String[] timesArray = delayShowTimes.split(StringDecoder.decode(new byte[]{}, 8));
         if (timesArray.length < 3) {
            return retArray;
         }
         retArray[0] = Integer.parseInt(timesArray[0]);
         retArray[1] = Integer.parseInt(timesArray[1]);
         retArray[2] = Integer.parseInt(timesArray[2]);
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }
      return retArray;
   }

   public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
      int[] actionBarArray = getDrawActionBarTimes(adInfo);
      // A zero or negative parsed value is replaced by 3, since parseInt accepts signs.
      if (actionBarArray[0] > 0) {
         return actionBarArray[0];
      }
      return 3;
   }

   public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
      int[] actionBarArray = getDrawActionBarTimes(adInfo);
      // Times are cumulative: with parts 2, 5, 0 the first time is 2, the second is 5 + 2 = 7, and
      // the third is 3 + 7 = 10. Each getter parses the string again, so the third time parses it
      // three times.
      return (actionBarArray[1] > 0 ? actionBarArray[1] : 3) + getDrawActionBarFirstTime(adInfo);
   }

   public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
      int[] actionBarArray = getDrawActionBarTimes(adInfo);
      return (actionBarArray[2] > 0 ? actionBarArray[2] : 3) + getDrawActionBarSecondTime(adInfo);
   }

   @NonNull
   public static FirstFrameInfo getFirstFrameInfo(@NonNull AdInfo adInfo) {
      // Uses the first-frame URL with the video size when the URL is neither null nor blank and
      // both dimensions are non-zero. Otherwise it switches to the cover URL and the width and
      // height fields, and sets isCoverFallback.
      String imageUrl = getFirstFrameUrl(adInfo);
      int videoWidth = getVideoWidth(adInfo);
      int videoHeight = getVideoHeight(adInfo);
      boolean isCoverFallback;
      if (!StringUtils.isNullString(imageUrl) && !StringUtils.isBlankString(imageUrl) &&
              videoWidth != 0 && videoHeight != 0) {
         isCoverFallback = false;
      } else {
         imageUrl = getCoverUrl(adInfo);
         videoWidth = getMaterialWidth(adInfo);
         videoHeight = getMaterialHeight(adInfo);
         isCoverFallback = true;
      }
      // Logs the chosen URL and whether the cover fallback was used.
      Logger2.d(TextDecoder.decode(new byte[]{}, 209), TextDecoder.decode(new byte[]{}, 233) + imageUrl
              + TextDecoder.decode(new byte[]{}, 31) + isCoverFallback + TextDecoder.decode(new byte[]{}, 125));
      // The fourth constructor argument is the literal true in both branches.
      return new FirstFrameInfo(imageUrl, videoWidth, videoHeight, true, isCoverFallback);
   }

   public static String getWebPageTipbarText(AdInfo adInfo) {
      // An empty tip text is replaced by a fixed decoded text.
      String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
      if (!TextUtils.isEmpty(webPageTipbarText)) {
         return webPageTipbarText;
      }
      return StringDecoder.decode(new byte[]{}, 202);
   }

   public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
      return adInfo.downloadSafeInfo.secWindowPopSwitch;
   }

   public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
      return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
   }

   public static int getMaterialJumpType(AdInfo adInfo) {
      // A download ad reads the jump type from its compliance info, and any other ad reads it from
      // the un-download region config. In both cases -1 is returned when that config is missing.
      if (isDownloadType(adInfo)) {
         AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
         if (complianceInfo == null) {
            return -1;
         }
         return complianceInfo.materialJumpType;
      } else {
         AdInfo.UnDownloadRegionConf unDownloadRegionConf = adInfo.unDownloadConf.unDownloadRegionConf;
         if (unDownloadRegionConf == null) {
            return -1;
         }
         return unDownloadRegionConf.materialJumpType;
      }
   }

   public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
      return adInfo.downloadSafeInfo.webPageTipbarSwitch;
   }

   public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
      return adInfo.adInsertScreenInfo.cycleAggregateStyle;
   }

   public static boolean isAutoCloseDisabled(@NonNull AdInfo adInfo) {
      // Only a negative auto-close time disables auto close; 0 does not.
      return adInfo.adInsertScreenInfo.autoCloseTime < 0;
   }

   public static boolean isEndCardCountdownEnabled(@NonNull AdInfo adInfo) {
      // Any positive end-card type counts as having a countdown; 0, and the 0 returned for a null
      // ad, do not.
      return getEndCardType(adInfo) > 0;
   }

   public static boolean isSplashSkipTypeTwoOrThree(@NonNull AdInfo adInfo) {
      // Matches skip types 2 and 3 without looking at skipSecond, unlike
      // isSplashSkipTypeZeroOrTwo.
      int skipType = adInfo.adSplashInfo.skipType;
      return skipType == 2 || skipType == 3;
   }

   public static boolean isSplashSkipTypeZeroOrTwo(@Nullable AdInfo adInfo) {
      // Skip types 0 and 2 match only when a skip second is set, so skipSecond is checked before
      // skipType.
      if (!hasSplashSkipSecond(adInfo)) {
         return false;
      } else {
         int skipType = adInfo.adSplashInfo.skipType;
         return skipType == 0 || skipType == 2;
      }
   }

   public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
      // A skipSecond of 0 counts as set; only negative values mean none.
      return adInfo.adSplashInfo.skipSecond >= 0;
   }

   public static boolean isSplashCountdownShown(AdInfo adInfo) {
      // Both the ad and its splash info are null-checked, and only a countdownShow of exactly 1
      // shows the countdown.
      if (adInfo != null && adInfo.adSplashInfo != null) {
         return adInfo.adSplashInfo.countdownShow == 1;
      } else {
         return false;
      }
   }

   public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
      return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
   }

   public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
      // Values outside (0, 1] are replaced by the float-widened 0.7, and the product is truncated.
      // So 0.5 gives 50, 1.0 gives 100, and the default gives 69 because 69.9999988 is cut to 69.
      double size = adInfo.adSplashInfo.impressionLimitSize;
      if (size <= 0.0 || size > 1.0) {
         size = 0.699999988079071;
      }
      return (int) (size * 100);
   }

   public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
      // A null ad or a missing download-safety info means pausing is not allowed.
      if (adInfo != null && adInfo.downloadSafeInfo != null) {
         return adInfo.downloadSafeInfo.downloadPauseEnable;
      } else {
         return false;
      }
   }

   public static String getSdkExtraData(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.sdkExtraData;
   }

   @Deprecated
   public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.innerAdType == 3;
   }

   public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
      return adInfo.advertiserInfo.followed;
   }

   @Deprecated
   public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.innerAdType == 1;
   }

   @Nullable
   public static String getFansCountText(@NonNull AdInfo adInfo) {
      // Counts below 200, including negatives, give null. Counts from 200 to 9999 are shown as
      // plain digits. From 10000 on, the count is divided by 10000 (12345 becomes 1.2345),
      // formatted with a decoded pattern, and followed by a decoded suffix.
      int fansCount = adInfo.advertiserInfo.fansCount;
      if (fansCount >= 200 && fansCount < 10000) {
         return String.valueOf(fansCount);
      }
      if (fansCount >= 10000) {
         return new DecimalFormat(TextDecoder.decode(new byte[]{}, 106)).format(fansCount / 10000.0)
                 + TextDecoder.decode(new byte[]{}, 145);
      }
      return null;
   }

   public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
      return adInfo.advertiserInfo.brief;
   }

   public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
      return adInfo.advertiserInfo.portraitUrl;
   }

   @Deprecated
   public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.innerAdType == 4 ||
              adInfo.adStyleConfInfo.innerAdType == 5;
   }

   @Deprecated
   public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.innerAdType == 7;
   }

   public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
      // A live ad also needs a non-zero advertiser user id; universeLiveType 1 alone is not
      // enough.
      return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0L;
   }

   public static boolean isLiveAd(@NonNull AdInfo adInfo) {
      // A live ad is either an outer universe live ad or an ad whose innerAdType is 7.
      return isUniverseLive(adInfo) || isInnerAdTypeSeven(adInfo);
   }

   public static boolean isLiveCardAd(@NonNull AdInfo adInfo) {
      return isLiveAd(adInfo);
   }

   public static boolean isDetailCardAd(AdInfo adInfo) {
      // The null test on fullScreenVideoInfo runs first, so isFullScreenEndCardEnabled never reads
      // a missing object here.
      return adInfo.fullScreenVideoInfo != null && isFullScreenEndCardEnabled(adInfo);
   }

   // The ad model carries no platform-detail data, so no ad is one.
   public static boolean isPlatDetailAd(AdInfo adInfo) {
      return false;
   }

   public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
      ContextService contextService = ServiceProvider.get(ContextService.class);
      Context context = contextService == null ? null : contextService.getContext();
      // Unlike getH5Url there is no empty check: the deeplink is always passed to
      // UrlUtils.replaceUrlMacros, even when it is null or empty.
      return UrlUtils.replaceUrlMacros(context, adInfo.adConversionInfo.deeplinkUrl, isEnableClientProofreadTime(adInfo));
   }

   public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.appDownloadUrl;
   }

   public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
      return adInfo.adProductInfo;
   }

   public static String getMarketUrl(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.marketUrl;
   }

   public static boolean hasExtraClickReward(@NonNull AdInfo adInfo) {
      // Download ads never get an extra click reward, whatever the base-info flag says.
      if (isDownloadType(adInfo)) {
         return false;
      }
      return adInfo.adBaseInfo.extraClickReward;
   }

   public static boolean isExtraClickRewardBeforeVideoEnd(@NonNull AdInfo adInfo) {
      // Example: a 10-second reward time against a 15-second video compares 10000 < 15000, which
      // is true; equal times give false.
      return hasExtraClickReward(adInfo) && getRewardTimeMillis(adInfo) < getVideoDurationMillis(adInfo);
   }

   public static boolean hasPushTKTemplate(@NonNull AdInfo adInfo) {
      // A missing push template id is logged at debug level and reported as false.
      if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
         Logger2.d(TextDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 32));
         return false;
      }
      return true;
   }

   public static boolean isFeedVideoSoundTypeTwo(AdInfo adInfo) {
      if (adInfo != null) {
         // A missing ad or feed info gives false; only sound type 2 matches.
         AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
         if (adFeedInfo != null && adFeedInfo.videoSoundType == 2) {
            return true;
         }
      }
      return false;
   }

   public static boolean isDrawVideoSoundTypeOne(AdInfo adInfo) {
      if (adInfo != null) {
         // Unlike the feed and banner checks, the draw check matches sound type 1.
         AdInfo.AdDrawInfo adDrawInfo = adInfo.adDrawInfo;
         if (adDrawInfo != null && adDrawInfo.videoSoundType == 1) {
            return true;
         }
      }
      return false;
   }

   public static boolean isFeedAutoPlayTypeZeroOrOne(AdInfo adInfo) {
      if (adInfo != null) {
         // Feed auto-play types 0 and 1 are grouped together, and a missing feed info gives false.
         AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
         if (adFeedInfo != null) {
            int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
            return videoAutoPlayType == 1 || videoAutoPlayType == 0;
         }
      }
      return false;
   }

   public static boolean isFeedAutoPlayTypeTwo(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
         if (adFeedInfo != null && adFeedInfo.videoAutoPlayType == 2) {
            return true;
         }
      }
      return false;
   }

   public static boolean isFeedAutoPlayTypeThree(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
         if (adFeedInfo != null && adFeedInfo.videoAutoPlayType == 3) {
            return true;
         }
      }
      return false;
   }

   public static boolean isAdBrowseEnabled(AdInfo adInfo) {
      // A global disable from ConfigService overrides the ad, but a missing service does not block
      // browsing. After that, the ad needs a non-empty H5 URL after macro replacement and
      // enableAdBrowse equal to 1.
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      if (configService != null && configService.isAdBrowseDisabled()) {
         return false;
      }
      return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
   }

   @NonNull
   public static String getAdBrowseRewardDescription(@NonNull AdInfo adInfo) {
      // An empty reward description is replaced by a fixed decoded text, so the result is never
      // empty.
      String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
      return TextUtils.isEmpty(rewardDescription)
              ? StringDecoder.decode(new byte[]{}, 54) : rewardDescription;
   }

   public static int getActionBarType(AdInfo adInfo) {
      // Returns 0 for a null ad; otherwise the style config is read directly.
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adStyleConfInfo.actionBarType;
   }

   public static int getEndCardType(AdInfo adInfo) {
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adStyleConfInfo.endCardType;
   }

   public static int getConfirmCardType(AdInfo adInfo) {
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adStyleConfInfo.confirmCardType;
   }

   public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
      if (adInfo != null) {
         AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
         if (adBaseInfo != null) {
            AdInfo.H5Config apiExpParam = adBaseInfo.apiExpParam;
            if (apiExpParam != null) {
               return apiExpParam.deeplinkOptimizeSwitch;
            }
         }
      }
      return false;
   }

   public static String getInstallAppLabel(AdTemplate adTemplate) {
      // The checks run in a fixed order. A scene with ad style 2 and a non-live ad gets one fixed
      // label. A null template gets a second label, and an empty installAppLabel gets a third.
      // Otherwise the ad's own label is returned.
      if (adTemplate != null) {
         SceneImpl adScene = adTemplate.mAdScene;
         if (adScene != null && adScene.getAdStyle() == 2
                 && !isInnerAdTypeSeven(AdInfoHelper.getAdInfo(adTemplate))
                 && !isUniverseLive(AdInfoHelper.getAdInfo(adTemplate))) {
            return TextDecoder.decode(new byte[]{}, 12);
         }
      }
      if (adTemplate == null) {
         return TextDecoder.decode(new byte[]{}, 78);
      }
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
         return StringDecoder.decode(new byte[]{}, 9);
      }
      return adInfo.adBaseInfo.installAppLabel;
   }

   public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
      // The whole chain from the template down to apiExpParam is read without null checks.
      return AdInfoHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
   }

   public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
      return AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
   }

   /**
    * 下载类广告且有图标时返回 AdBaseInfo.appIconUrl，否则返回 AdvertiserInfo.portraitUrl
    */
   public static String getAppIconUrl(@NonNull AdInfo adInfo) {
      String appIconUrl = adInfo.adBaseInfo.appIconUrl;
      return TextUtils.isEmpty(appIconUrl) || !isDownloadType(adInfo)
              ? adInfo.advertiserInfo.portraitUrl : appIconUrl;
   }

   public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
      return adInfo.advertiserInfo.userId;
   }

   public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
      // A value flagged by StringUtils.isNullString is replaced by "", so callers get a non-null
      // token.
      return StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ? "" : adInfo.adConversionInfo.liveServiceToken;
   }

   public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
      return adInfo.adConversionInfo.liveVisitorId;
   }

   @NonNull
   public static String getSplashSkipTips(AdInfo adInfo) {
      // Starts from a decoded default and replaces it only when the ad, its splash info and a
      // non-empty skipTips are all present.
      String skipTips = TextDecoder.decode(new byte[]{}, 229);
      if (adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
         skipTips = adInfo.adSplashInfo.skipTips;
      }
      return skipTips;
   }

   public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
      return adInfo.adSplashInfo.cutRuleInfo;
   }

   public static int getSplashEndCardShowSecond(AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
   }

   public static boolean isSplashEndCardShowCountDown(AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
   }

   public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
      return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
   }

   public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
      return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
   }

   public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
      return adInfo.adInsertScreenInfo.retainWindowStyle;
   }

   public static String getRetainWindowText(@NonNull AdInfo adInfo) {
      return adInfo.adInsertScreenInfo.retainWindowText;
   }

   // 推送开关打开，且距上次推送已超过间隔（默认 900 秒）时允许推送
   public static boolean canShowAdPush(@NonNull AdInfo adInfo) {
      // When the switch is off, the method returns before reading Prefs and logs nothing.
      boolean adPushSwitch = adInfo.adStyleConfInfo.adPushSwitch;
      boolean canShow = false;
      if (!adPushSwitch) {
         return false;
      }
      long lastPushTime = Prefs.getLastAdPushTime();
      // A last push time of 0 or less means no push was recorded, so pushing is allowed at once.
      if (lastPushTime > 0L) {
         long intervalTime = adInfo.adStyleConfInfo.adPushIntervalTime;
         // Example: an interval of 60 gives 60000 ms. A push 30 seconds ago blocks, and one 61
         // seconds ago allows. The elapsed time must be strictly greater than the interval.
         long intervalMillis = (intervalTime <= 0L ? 900L : intervalTime) * 1000L;
         if (System.currentTimeMillis() - lastPushTime > intervalMillis) {
            canShow = true;
         }
      } else {
         canShow = true;
      }
      Logger2.d(TextDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 17) + canShow);
      return canShow;
   }

   public static int getAdPushShowAfterMillis(@NonNull AdInfo adInfo) {
      // Converts seconds to milliseconds in int arithmetic, so 5 becomes 5000.
      return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
   }

   public static boolean shouldUseH5ForOuterLive(@NonNull AdInfo adInfo) {
      // All three must hold: an outer universe live ad, a non-empty live H5 URL from
      // LiveInfoHelper, and no flag forcing the native live view.
      return isUniverseLive(adInfo) && !TextUtils.isEmpty(LiveInfoHelper.getLiveH5Url(adInfo)) && !useNativeForOuterLiveAd(adInfo);
   }

   private static boolean useNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
      return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
   }

   public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
   }

   public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
   }

   public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
      return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
   }

   public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
   }

   public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
      return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
   }

   public static KSAdInfoData toKSAdInfoData(AdInfo adInfo) {
      // Fills the data object from the getters in this class. A non-video ad's video URL is read
      // from the fallback feature, and the cover URL is null when the video feature has none.
      KSAdInfoData obtain = KSAdInfoData.obtain()
              .setAdDescription(getAdDescription(adInfo))
              .setProductName(getProductName(adInfo))
              .setAdSource(getAdSource(adInfo))
              .setVideoUrl(getVideoUrl(adInfo))
              .setMaterialType(getMaterialType(adInfo))
              .setAppIconUrl(getAppIconUrl(adInfo))
              .setAppName(getAppName(adInfo))
              .setImageList(collectImageUrls(adInfo))
              .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
              .setInteractionType(getOperationType(adInfo));

      // Any Throwable from reading or setting the creative id is swallowed, so the object comes
      // back without that field instead of failing.
      try {
         obtain.setCreativeId(getCreativeId(adInfo));
      } catch (Throwable ignored) {
      }
      return obtain;
   }

   /**
    * Uses the same filter as getImageUrls: only image codes 2 and 3 contribute, from type-2
    * features with a URL.
    */
   private static List<String> collectImageUrls(AdInfo adInfo) {
      List<String> urls = new ArrayList<>();
      int materialType = getMaterialType(adInfo);
      if (materialType == 2 || materialType == 3) {
         for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
               urls.add(feature.materialUrl);
            }
         }
      }
      return urls;
   }

   private static String getVideoCoverUrl(AdInfo adInfo) {
      // Returns null rather than "" when the video feature, or the fallback feature, has no cover
      // URL.
      AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
      if (!TextUtils.isEmpty(feature.coverUrl)) {
         return feature.coverUrl;
      }
      return null;
   }

   public static String getMediaSmallAppId(AdInfo adInfo) {
      return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
   }

   @Deprecated
   public static String formatCount(int value) {
      // Formats the value with a fixed decoded pattern through formatInt.
      return formatInt(value, StringDecoder.decode(new byte[]{}, 54));
   }

   public static String formatNumberLabel(int value) {
      // Puts the number between two fixed decoded texts.
      return StringDecoder.decode(new byte[]{}, 186) + value + TextDecoder.decode(new byte[]{}, 130);
   }

   public static int getOcpcActionType(@NonNull AdInfo adInfo) {
      // A null ad gives 0 even though the parameter is annotated @NonNull.
      if (adInfo == null) {
         return 0;
      }
      return adInfo.ocpcActionType;
   }

   public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adBaseInfo.industryFirstLevelId;
   }

   public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
      // Returns 0 for a null ad; otherwise it returns the raw source type, whereas
      // isWebUriSourceTypeTwo only tests it against 2.
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adConversionInfo.webUriSourceType;
   }

   public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
      return adInfo.adBannerInfo.videoAutoPlayType;
   }

   public static boolean isBannerCarouselSupported(AdInfo adInfo) {
      return adInfo.adBannerInfo.isSupportCarousel;
   }

   public static boolean isStyleComponentEnabled(AdInfo adInfo) {
      // Any Throwable while walking the nested chain, such as a missing sub-object, gives false.
      try {
         AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
         if (styleComponentInfo != null) {
            return styleComponentInfo.styleComponentFlag;
         }
      } catch (Throwable ignored) {
      }
      return false;
   }

   public static String getComponentParamJson(AdInfo adInfo) {
      try {
         AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
         if (styleComponentInfo != null) {
            AdMatrixInfo.ComponentTemplateInfo playCardInfo = styleComponentInfo.playCardInfo;
            // A missing play card or end card contributes a page id of 0, so both ids are present
            // in the JSON.
            long pageId = playCardInfo != null ? playCardInfo.pageId : 0L;
            AdMatrixInfo.ComponentTemplateInfo endCardInfo = styleComponentInfo.endCardInfo;
            long endCardPageId = endCardInfo != null ? endCardInfo.pageId : 0L;
            // The ids are serialized through AdMatrixInfo.ComponentParam. A missing style
            // component info, or any Throwable on the way, makes the method return "".
            return AdMatrixInfo.ComponentParam.obtain().setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
         }
      } catch (Throwable ignored) {
      }
      return "";
   }

   public static boolean isKsUaPattern(AdInfo adInfo) {
      return adInfo.ksUaPattern;
   }

   public static boolean isUnionMark(AdInfo adInfo) {
      return adInfo.unionMark;
   }

   public static String formatInt(int value, String format) {
      // A null format is replaced by a fixed decoded default pattern before String.format is
      // called.
      return String.format(format == null ? StringDecoder.decode(new byte[]{}, 100) : format, value);
   }

   @NonNull
   public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
      String appName = getRealAppName(adInfo);
      // An empty real app name is replaced by a fixed decoded text, so the result matches its
      // @NonNull annotation.
      if (TextUtils.isEmpty(appName)) {
         return StringDecoder.decode(new byte[]{}, 60);
      }
      return appName;
   }

   @NonNull
   public static String getRawUserName(@NonNull AdInfo adInfo) {
      return adInfo.advertiserInfo.rawUserName;
   }

   public static boolean isDerivativeMaterial(@NonNull AdInfo adInfo) {
      int derivativeMaterialType = adInfo.adMaterialInfo.derivativeMaterialType;
      // Derivative material types 2 and 6 count; every other value does not.
      return derivativeMaterialType == 6 || derivativeMaterialType == 2;
   }

   public static int getCampaignType(@NonNull AdInfo adInfo) {
      // A null ad gives 0; otherwise the raw campaign type is returned.
      if (adInfo == null) {
         return 0;
      }
      return adInfo.adBaseInfo.campaignType;
   }

   @Nullable
   public static SpannableString getFansCountSpan(AdInfo adInfo, @ColorInt int color) {
      // Returns null for counts below 200, and also when the formatted text does not contain the
      // count string. Otherwise only the first occurrence of the count is colored.
      String fansCount = getFansCountText(adInfo);
      if (fansCount != null) {
         String text = String.format(StringDecoder.decode(new byte[]{}, 66), fansCount);
         int start = text.indexOf(fansCount);
         if (start >= 0) {
            SpannableString spannable = new SpannableString(text);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end of the
            // count takes the color too.
            spannable.setSpan(new ForegroundColorSpan(color), start, fansCount.length() + start, 18);
            return spannable;
         }
      }
      return null;
   }

   @Deprecated
   public static boolean isMerchantLiveReservationAd(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      AdMatrixInfo.MerchantLiveReservationInfo reservationInfo = LiveInfoHelper.getMerchantLiveReservationInfo(adTemplate);
      // Requires non-empty merchant live reservation info from LiveInfoHelper and an innerAdType
      // of 2.
      return reservationInfo != null && !reservationInfo.isEmpty() && adInfo.adStyleConfInfo.innerAdType == 2;
   }

   @NonNull
   public static String getDisplayName(@NonNull AdInfo adInfo) {
      String name;
      // Download ads use the app name and other ads use the product name. An empty name falls back
      // to the advertiser's raw user name, and then to a fixed decoded text.
      if (isDownloadType(adInfo)) {
         name = getAppName(adInfo);
      } else {
         name = getProductName(adInfo);
      }
      if (TextUtils.isEmpty(name)) {
         name = adInfo.advertiserInfo.rawUserName;
      }
      return TextUtils.isEmpty(name)
              ? StringDecoder.decode(new byte[]{}, 43) : name;
   }

   public static AdMatrixInfo.RewardVideoTaskInfo getRewardVideoTaskInfo(AdInfo adInfo) {
      // Null-safe down to adDataV2; the task info returned may still be null.
      if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null) {
         return null;
      }
      return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo;
   }

   public static boolean hasDeepTask(AdInfo adInfo) {
      // True whenever the task info object exists, whatever its fields hold.
      return getRewardVideoTaskInfo(adInfo) != null;
   }

   /** Whether the ad's landing page shows its title bar: a web ad's page does. */
   public static boolean isTitleBarVisible(AdTemplate adTemplate) {
      return !isDownloadType(AdInfoHelper.getAdInfo(adTemplate));
   }

   public static boolean isPushAdEnabled(AdInfo adInfo) {
      // Null-safe for the ad and its style config, unlike canShowAdPush, which reads the switch
      // directly and also checks the push interval.
      return adInfo != null && adInfo.adStyleConfInfo != null && adInfo.adStyleConfInfo.adPushSwitch;
   }

   public static String getAppDescription(@NonNull AdInfo adInfo) {
      return adInfo.adBaseInfo.appDescription;
   }
}
