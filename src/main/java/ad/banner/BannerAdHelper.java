/*
 * Loads and displays TTAdSdk express banner ads for AdItem slots, in one of two modes chosen by
 * adItem.isBidding(). In bidding mode, prepare() loads the ad early through loadBannerAd and
 * caches it in nativeAds under the item's ad key with its bid price. A later show() reports a win,
 * binds the listeners and renders the cached ad, while notifyLoss() or the bid callback's onFail()
 * reports a loss and drops it. In non-bidding mode, prepare() marks the item ready at once, and
 * show() calls loadBanner, which loads and renders in one pass. Each rendered view is attached to
 * the top activity and kept in expressViews until removeAd() detaches it.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chi.lp.ByteStringDecoder;
import com.jcx.SharpMag.R;
import com.ads.headline.HeadlineAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.manager.AdSdkManager;
import app.notice.xml.RemoteConfig2;
import app.assets.archive.Logger2;
import app.toast.AdLifecycleHelper;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.box.util.AdConfigCache;
import ad.strings.codec.impl.decoder.StringDecoder;

public class BannerAdHelper extends PluginStub {
   /**
    * Counts consecutive bidding loads that skipped the prime ad unit. loadBannerAd raises it while
    * it is below the configured retry limit and resets it to 0 once the prime unit is attached.
    */
   public int retryCount;
   /**
    * Code id of the first item loaded with prime enabled. It is set only while null, so every
    * later prime request reuses that first code id.
    */
   public String primeRit;
   /**
    * Bidding ads keyed by AdItem.getAdKey(). Entries are added in loadBannerAd and removed on
    * loss, bid failure or removeAd.
    */
   public SparseArray<TTNativeExpressAd> nativeAds = new SparseArray();
   /**
    * Rendered banner views keyed by ad key, so removeAd can detach the right one.
    */
   public SparseArray<View> expressViews = new SparseArray();

   @Override
   public void notifyLoss(AdItem adItem) {
      if (adItem.isBidding()) {
         if (nativeAds.get(adItem.getAdKey()) != null) {
            // The cast needs the media extra map to hold an Integer under this key; any other type
            // throws ClassCastException.
            nativeAds.get(adItem.getAdKey()).loss((double) AdConfigCache.lossPrice((Integer) nativeAds.get(adItem.getAdKey()).getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[0], 26))), StringDecoder.decode(new byte[0], 41), null);
         }
      }
      nativeAds.remove(adItem.getAdKey());
   }

   @Override
   public void show(AdItem adItem, ActivityBridge activityBridge) {
      if (!adItem.isBidding()) {
         loadBanner(adItem, activityBridge);
      } else if (activityBridge != null && activityBridge.getActivity() != null) {
         Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 217));
         // While the overlay manager reports blocked, the show ends with an error instead of
         // rendering.
         if (AdOverlayManager.getInstance().isBlocked()) {
            adItem.onShowError("", StringDecoder.decode(new byte[0], 72));
            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 25));
         } else {
            TTNativeExpressAd tTNativeExpressAd = nativeAds.get(adItem.getAdKey());
            if (tTNativeExpressAd != null) {
               if (adItem.isBidding()) {
                  // The win price comes from AdConfigCache.winPrice applied to the ad's media
                  // extra price.
                  tTNativeExpressAd.win((double) AdConfigCache.winPrice((Integer) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 98))));
               }
            }
            // A closed item is not rendered. Listeners are bound before render() so that the
            // render callbacks reach this item.
            if (adItem.getState() != AdItem.STATE_CLOSED) {
               bindExpressListeners(tTNativeExpressAd, adItem, activityBridge);
               tTNativeExpressAd.render();
            }
         }
      } else {
         // Without a bridge or its activity there is nowhere to attach the view, so the show fails
         // at once.
         Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 247));
         adItem.onShowError("", ByteStringDecoder.decode(new byte[0], 42));
      }
   }

   @Override
   public void removeAd(AdItem adItem) {
      // Detaches the stored view, then clears both caches for this key before telling the item it
      // closed. The dislike callback also comes through here.
      AdLifecycleHelper.detach(this.expressViews.get(adItem.getAdKey()));
      this.expressViews.remove(adItem.getAdKey());
      this.nativeAds.remove(adItem.getAdKey());
      adItem.onClosed();
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 165));
   }

   /**
    * Wires the render, click and show callbacks and the dislike dialog to the item.
    * setDislikeCallback dereferences activityBridge, so callers must pass a non-null bridge even
    * though onRenderSuccess has a branch for null.
    */
   public final void bindExpressListeners(final TTNativeExpressAd tTNativeExpressAd, final AdItem adItem, final ActivityBridge activityBridge) {
      tTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
         public void onRenderSuccess(View view, float f, float f2) {
            Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 51) + f + StringDecoder.decode(new byte[0], 88) + f2);
            // Rendering finishes asynchronously after show, so the closed state and the block
            // status are checked again here.
            if (adItem.getState() != AdItem.STATE_CLOSED) {
               Activity activity = AdSdkManager.getManager().getTopActivity();
               Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 182) + activity.toString() + StringDecoder.decode(new byte[0], 137) + activity.getClass().getName());
               if (AdOverlayManager.getInstance().isBlocked()) {
                  adItem.onShowError("", ByteStringDecoder.decode(new byte[0], 27));
                  Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 86));
               } else {
                  // Wrap-content params with gravity 81, which is Gravity.BOTTOM (80) combined
                  // with Gravity.CENTER_HORIZONTAL (1), pinning the banner to the bottom center.
                  FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                  layoutParams.gravity = 81;
                  view.setId(R.id.m8);
                  FrameLayout frameLayout = new FrameLayout(AdSdkManager.getManager().getTopActivity());
                  if (activityBridge != null) {
                     // When the line count is 0, the view is wrapped in a new FrameLayout with the
                     // bottom-center params before it goes to the bridge. Otherwise the bare view
                     // is handed over and the params are not used.
                     if (RemoteConfig2.getInstance().getLineCount() == 0) {
                        frameLayout.addView(view, layoutParams);
                        activityBridge.showInView(frameLayout, StringDecoder.decode(new byte[0], 35));
                     } else {
                        activityBridge.showInView(view, StringDecoder.decode(new byte[0], 52));
                     }
                  } else {
                     // With no bridge, the view goes straight into the top activity's content
                     // area.
                     AdSdkManager.getManager().getTopActivity().addContentView(view, layoutParams);
                  }
                  adItem.onDisplayed();
                  // The view is stored only after a successful display, so removeAd finds nothing
                  // to detach for renders that failed or were blocked.
                  BannerAdHelper.this.expressViews.put(adItem.getAdKey(), view);
               }
            }
         }

         public void onAdClicked(View view, int i) {
            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 35) + i);
            adItem.onClicked();
         }

         public void onRenderFail(View view, String str, int i) {
            Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 149) + i + StringDecoder.decode(new byte[0], 172) + str);
            // A render failure is reported as a show error, with the numeric code turned into a
            // string.
            adItem.onShowError(String.valueOf(i), str);
         }

         public void onAdShow(View view, int i) {
            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 155) + i);
            // Exposure is forwarded both to the item and to Inspent.tjShowEvent.
            adItem.onShown();
            Inspent.tjShowEvent(adItem);
         }
      });
      tTNativeExpressAd.setDislikeCallback(activityBridge.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
         public void onShow() {
         }

         public void onSelected(int i, String str, boolean z) {
            // Every dislike selection removes the ad, whatever option or reason the user picked.
            removeAd(adItem);
            Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 132) + str);
         }

         public void onCancel() {
            Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 176));
         }
      });
   }

   @Override
   public void prepare(AdItem adItem) {
      // Bidding items become ready only after a successful load and a won bid, through onWin in
      // the bid callback. Non-bidding items are ready immediately and load later in show.
      if (adItem.isBidding()) {
         loadBannerAd(adItem);
      } else {
         adItem.onReady();
      }
   }

   /**
    * Computes the banner width and builds a single-ad PRELOAD slot with a fixed express height of
    * 55 and an image size of 640x100. It may attach the prime ad unit from the JSON slot config,
    * then loads the ad and caches it for bidding.
    */
   public final void loadBannerAd(final AdItem adItem) {
      Activity activity = AdSdkManager.getManager().getTopActivity();
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 190) + adItem.getCodeId());
      AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics();
      float density = AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
      int lineCount = RemoteConfig2.getInstance().getLineCount();
      Point point = new Point();
      activity.getWindowManager().getDefaultDisplay().getSize(point);
      Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 252) + point.x);
      int i;
      // Line count 0 uses 13/32 of the screen width with integer division; for example, 1080 px
      // gives 14040 / 32 = 438. Any other count uses the full width.
      if (lineCount == 0) {
         i = (point.x * 13) / 32;
         Math.round(((float) point.x) / 6.4f / 2.0f);
         Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 23));
      } else {
         Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 175));
         i = point.x;
         Math.round(((float) i) / 6.4f);
      }
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 139) + i);
      // dpToPx divides by the screen density and rounds, so 438 at density 3.0 becomes 146.
      i = dpToPx((float) i);
      Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 39) + i);
      AdSlot.Builder acceptedSize = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) i, 55.0f).setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
      // An empty or missing slot config skips the prime logic entirely. A config without the first
      // key throws into the outer catch, which skips prime but still loads. A missing retry-limit
      // key defaults to 0.
      String slotConfig = adItem.getParam(ByteStringDecoder.decode(new byte[0], 230));
      if (!TextUtils.isEmpty(slotConfig)) {
         try {
            JSONObject jSONObject = new JSONObject(slotConfig);
            int primeEnabled = jSONObject.getInt(StringDecoder.decode(new byte[0], 163));
            int retryLimit;
            try {
               retryLimit = jSONObject.getInt(StringDecoder.decode(new byte[0], 32));
            } catch (JSONException jSONException) {
               jSONException.printStackTrace();
               retryLimit = 0;
            }
            if (primeEnabled == 1) {
               if (this.primeRit == null) {
                  this.primeRit = adItem.getCodeId();
               }
               int nextRetry;
               // While bidding, the prime ad unit is only requested once the retry limit is reached
               if (retryLimit != 0 && adItem.isBidding() && (nextRetry = this.retryCount + 1) < retryLimit) {
                  // With a retry limit of 3, the first two bidding loads raise retryCount to 1 and
                  // 2 without prime. The third computes nextRetry 3, which is not below 3, so
                  // prime is attached and the count returns to 0. Non-bidding loads and a limit of
                  // 0 always attach prime.
                  this.retryCount = nextRetry;
               } else {
                  if (adItem.isBidding()) {
                     Logger2.debug(HeadlineAdapter.TAG, adItem.getLabel() + StringDecoder.decode(new byte[0], 37) + retryLimit);
                  }
                  acceptedSize.setPrimeRit(this.primeRit);
                  // Integer.valueOf throws NumberFormatException for a missing or non-numeric
                  // load-sequence param, and the JSONException handler does not catch it.
                  acceptedSize.setAdloadSeq(Integer.valueOf(adItem.getParam(StringDecoder.decode(new byte[0], 138))));
                  Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 16) + this.primeRit + ByteStringDecoder.decode(new byte[0], 5) + adItem.getParam(ByteStringDecoder.decode(new byte[0], 195)));
                  this.retryCount = 0;
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication()).loadBannerExpressAd(acceptedSize.build(), new TTAdNative.NativeExpressAdListener() {
         public void onError(int i, String str) {
            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 237) + i + ByteStringDecoder.decode(new byte[0], 127) + str);
            adItem.onLoadError(String.valueOf(i), str);
         }

         public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // onLoaded is reported before the returned list is examined.
            adItem.onLoaded();
            TTNativeExpressAd tTNativeExpressAd = list.get(0);
            String stringBuilder;
            AdItem eventItem;
            if (adItem.isBidding()) {
               eventItem = adItem;
               StringBuilder stringBuilder2 = new StringBuilder();
               stringBuilder2.append(tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 118)));
               stringBuilder2.append("");
               stringBuilder = stringBuilder2.toString();
            } else {
               eventItem = adItem;
               StringBuilder stringBuilder3 = new StringBuilder();
               stringBuilder3.append(adItem.getEcpm());
               stringBuilder3.append("");
               stringBuilder = stringBuilder3.toString();
            }
            // The event value is the media extra price for bidding, or the item's ecpm otherwise.
            // Appending to a StringBuilder turns a null value into the text "null".
            Inspent.tjEvent(eventItem, stringBuilder);
            // A media extra string is copied into the item's extras only when it is present and
            // non-empty.
            if (tTNativeExpressAd != null && tTNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 61)))) {
               eventItem = adItem;
               stringBuilder = (String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 173));
               eventItem.putExtra(ByteStringDecoder.decode(new byte[0], 90), stringBuilder);
            }
            if (list != null && list.size() != 0) {
               final TTNativeExpressAd firstAd = list.get(0);
               // onFail reports the loss and drops the cached ad. onWin marks the item ready,
               // which completes prepare for bidding items.
               adItem.setBidCallback(new AdItem.BidCallback() {
                  public void onFail() {
                     Logger2.log(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 178));
                     firstAd.loss((double) AdConfigCache.lossPrice((Integer) firstAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[0], 97))), StringDecoder.decode(new byte[0], 245), null);
                     BannerAdHelper.this.nativeAds.remove(adItem.getAdKey());
                  }

                  public void onWin() {
                     Logger2.log(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 225));
                     adItem.onReady();
                  }
               });
               // An ad without this media extra entry counts as a load error and is not cached,
               // even though its bid callback was already set.
               if (firstAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 226)) == null) {
                  adItem.onLoadError("", StringDecoder.decode(new byte[0], 68));
                  return;
               }
               BannerAdHelper.this.nativeAds.put(adItem.getAdKey(), firstAd);
               // The bid price must be an Integer in the media extra map, because the cast fails
               // for any other type.
               adItem.setBidPrice((Integer) firstAd.getMediaExtraInfo().get(ByteStringDecoder.decode(new byte[0], 32)));
               Inspent.tjEvent(adItem, "" + adItem.getEcpm());
               return;
            }
            // A null or empty result list ends as a load error.
            adItem.onLoadError("", StringDecoder.decode(new byte[0], 199));
         }
      });
   }

   /**
    * Uses the same width computation and slot as loadBannerAd, but without prime settings or a
    * load type. It renders as soon as the ad loads instead of caching it. Because it runs from
    * show, load errors are reported as show errors.
    */
   public void loadBanner(final AdItem adItem, final ActivityBridge activityBridge) {
      Activity activity = AdSdkManager.getManager().getTopActivity();
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 89) + adItem.getCodeId());
      AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics();
      float density = AdOverlayManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
      int lineCount = RemoteConfig2.getInstance().getLineCount();
      Point point = new Point();
      activity.getWindowManager().getDefaultDisplay().getSize(point);
      Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 246) + point.x);
      int i;
      if (lineCount == 0) {
         i = (point.x * 13) / 32;
         Math.round(((float) point.x) / 6.4f / 2.0f);
         Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 202));
      } else {
         Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 208));
         i = point.x;
         Math.round(((float) i) / 6.4f);
      }
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 224) + i);
      i = dpToPx((float) i);
      Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 144) + i);
      TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication()).loadBannerExpressAd(new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) i, 55.0f).setImageAcceptedSize(640, 100).build(), new TTAdNative.NativeExpressAdListener() {
         public void onError(int i, String str) {
            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 88) + i + ByteStringDecoder.decode(new byte[0], 73) + str);
            adItem.onShowError(String.valueOf(i), str);
         }

         public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            adItem.onLoaded();
            TTNativeExpressAd tTNativeExpressAd = list.get(0);
            // As in loadBannerAd, the media extra string is copied into the extras only when it is
            // non-empty.
            if (tTNativeExpressAd != null && tTNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 26)))) {
               AdItem extraItem = adItem;
               String str = (String) tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 183));
               extraItem.putExtra(ByteStringDecoder.decode(new byte[0], 204), str);
            }
            String stringBuilder;
            AdItem eventItem;
            if (adItem.isBidding()) {
               eventItem = adItem;
               StringBuilder stringBuilder2 = new StringBuilder();
               stringBuilder2.append(tTNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[0], 62)));
               stringBuilder2.append("");
               stringBuilder = stringBuilder2.toString();
            } else {
               eventItem = adItem;
               StringBuilder stringBuilder3 = new StringBuilder();
               stringBuilder3.append(adItem.getEcpm());
               stringBuilder3.append("");
               stringBuilder = stringBuilder3.toString();
            }
            Inspent.tjEvent(eventItem, stringBuilder);
            ActivityBridge bridge = activityBridge;
            // The bridge, block and closed checks happen at load time. When they pass, the
            // listeners are bound and rendering starts.
            if (bridge != null && bridge.getActivity() != null) {
               Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 201));
               if (AdOverlayManager.getInstance().isBlocked()) {
                  adItem.onShowError("", StringDecoder.decode(new byte[0], 235));
                  Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[0], 147));
               } else {
                  if (adItem.getState() != AdItem.STATE_CLOSED) {
                     BannerAdHelper.this.bindExpressListeners(tTNativeExpressAd, adItem, activityBridge);
                     tTNativeExpressAd.render();
                  }
               }
            } else {
               Logger2.debug(HeadlineAdapter.TAG, ByteStringDecoder.decode(new byte[0], 210));
               // With no usable bridge or activity, the freshly loaded ad is dropped and the show
               // fails.
               adItem.onShowError("", ByteStringDecoder.decode(new byte[0], 62));
            }
         }
      });
   }

   /**
    * Divides by the top activity's screen density and adds 0.5 before truncating, which rounds
    * non-negative values to the nearest integer; for example, 1080 at density 2.75 gives 392.73 +
    * 0.5, so 393. A top activity must exist when this is called.
    */
   public static int dpToPx(float f) {
      return (int) ((f / AdSdkManager.getManager().getTopActivity().getResources().getDisplayMetrics().density) + 0.5f);
   }
}
