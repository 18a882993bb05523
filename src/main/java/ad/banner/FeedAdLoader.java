/*
 * Loads one feed ad per AdItem through the TTAdNative SDK and turns it into a NativeAdData that
 * carries text, logo, icon, images, a render type and, for video modes, a media view. Each loaded
 * TTFeedAd is kept in feedAds under the item's request id, and later callbacks look it up there.
 * Those callbacks are removeAd, the bid callback, the view registrar and the close listener. An
 * optional JSON slot param can set a prime rit and load sequence on the request, and for bidding
 * items this only happens every few loads, counted in loadCount. A non-bidding item gets its ad
 * through onAdReady as soon as it is built. A bidding item first submits a bid from the ad's media
 * extra info and receives the ad only in onWin, and the win price is reported to the SDK when the
 * ad's views are registered.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import ad.codec.text.string.decode.TextDecoder;
import ad.box.util.AdConfigCache;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import app.ads.sdk.core.module.AdManagerHolder;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import ad.banner.IdResources;
import ad.render.helper.NativeAdAdjuster;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides onAdIgnored and loadAd from PluginStub. The fields are shared by every load this
 * instance serves, so mPrimeRit and loadCount carry over between items, and feedAds holds one
 * entry for each request id still pending, bidding or on screen.
 */
public class FeedAdLoader extends PluginStub {

    /**
     * Bidding loads counted since the prime rit was last applied
     */
    public int loadCount;
    /**
     * Smaller of the two values from ScreenInfo, refreshed before each load
     */
    public int feedCount;
    /**
     * Code id applied as prime rit
     */
    public String mPrimeRit;
    /**
     * Loaded feed ads keyed by request id
     */
    public SparseArray<TTFeedAd> feedAds = new SparseArray<>();

    @Override
    public void onAdIgnored(final AdItem adItem) {
        // Only logs and notifies the item; nothing is removed from feedAds here, so a stored ad
        // stays until removeAd, the bid failure callback or the close listener drops it.
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 86));
        adItem.notifyIgnored();
    }

    public void removeAd(AdItem adItem) {
        // A loss is reported only for a bidding item whose ad is still stored. The price comes
        // from AdConfigCache.randomizeUp applied to an integer in the ad's media extra info.
        // Non-bidding items skip straight to the removal, and removing a key that is not present
        // leaves the SparseArray unchanged.
        if (adItem.isBidding() && feedAds.get(adItem.getRequestId()) != null) {
            feedAds.get(adItem.getRequestId()).loss((double) AdConfigCache.randomizeUp((Integer) feedAds.get(adItem.getRequestId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 26))), TextDecoder.decode(new byte[]{}, 139), null);
        }
        feedAds.remove(adItem.getRequestId());
    }

    public void updateFeedCount() {
        // Keeps the smaller of the two screen-size values whatever their order; for example (1080,
        // 2340) and (2340, 1080) both give feedCount 1080.
        IntPair IntPairScreen = app.assets.archive.DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getApplication());
        this.feedCount = IntPairScreen.getFirst();
        int isP = IntPairScreen.getSecond();
        if (feedCount > isP) {
            this.feedCount = isP;
        }
    }

    @Override
    public void loadAd(final AdItem adItem) {
        // feedCount is refreshed on every load, so a rotation or size change between loads is
        // picked up.
        updateFeedCount();

        // Every request asks for a single preloaded ad with deep links enabled; only the first ad
        // of the result is used below in any case.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // Optional prime rit settings in the slot params
        String s = adItem.getParam(TextDecoder.decode(new byte[]{}, 136));
        // A missing or empty param skips the whole prime-rit block, so the slot keeps only the
        // base settings above.
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jo = new JSONObject(s);
                // The first key is required: if it is absent, the JSONException is caught at 120
                // and nothing in the block is applied. The second key is optional, because its
                // inner catch leaves times at 0.
                int crossed = jo.getInt(TextDecoder.decode(new byte[]{}, 79));
                int times = 0;
                try {
                    times = jo.getInt(StringDecoder.decode(new byte[]{}, 71));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a flag value of exactly 1 enables the prime rit; any other number leaves
                // the slot unchanged.
                if (crossed == 1) {
                    // The prime rit is fixed by the first code id seen with the flag set, and
                    // later loads reuse it even when they carry a different code id.
                    if (mPrimeRit == null) {
                        mPrimeRit = adItem.getCodeId();
                    }
                    // Short-circuit order matters: loadCount is only incremented for bidding items
                    // with a non-zero times. With times = 3, the first two bidding loads raise the
                    // count to 1 and 2 and are skipped, and the third reaches 3 and applies the
                    // prime rit. A times of 0 or a non-bidding item applies it on every load.
                    if (times == 0 || !adItem.isBidding() || ++loadCount >= times) {
                        if (adItem.isBidding()) {
                            Logger2.debug(HeadlineAdapter.TAG, adItem.getAdName() + StringDecoder.decode(new byte[]{}, 247) + times);
                        }
                        adSlotBuilder.setPrimeRit(mPrimeRit);
                        // The load sequence is parsed as an integer from another item param.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(adItem.getParam(TextDecoder.decode(new byte[]{}, 249))));
                        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 31) + mPrimeRit + StringDecoder.decode(new byte[]{}, 45) + adItem.getParam(TextDecoder.decode(new byte[]{}, 149)));
                        // Any load that applies the prime rit restarts the count, so a non-bidding
                        // load in between also clears progress toward times.
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = adSlotBuilder.build();
        // A new TTAdNative is created from the application context for each request, and the
        // anonymous listener captures adItem for every later callback.
        TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 181) + adItem.getType() + StringDecoder.decode(new byte[]{}, 223) + errorCode + StringDecoder.decode(new byte[]{}, 40) + message);
                // The SDK's numeric error code is passed to the item as a string together with the
                // SDK message.
                adItem.onLoadFailed(String.valueOf(errorCode), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null result, an empty list or a null first element all fall through to the
                // failure branch at the end of this method.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 254) + adItem.getType() + StringDecoder.decode(new byte[]{}, 46));
                    final TTFeedAd ad = ads.get(0);
                    // The ad is stored before onLoadSuccess, so removeAd and the bid callbacks can
                    // find it by request id from that point on.
                    feedAds.put(adItem.getRequestId(), ad);
                    adItem.onLoadSuccess();
                    // A string from the media extra info is copied into the item's extras only
                    // when the map exists and the value is non-empty.
                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 162)))) {
                        adItem.setExtra(TextDecoder.decode(new byte[]{}, 241), (String) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 103)));
                    }
                    // For a bidding item the event value is the media extra entry turned into
                    // text, which is the string "null" when the map is missing because of
                    // String.valueOf. Otherwise the item's own ecpm is used.
                    Inspent.tjEvent(adItem, adItem.isBidding() ? String.valueOf(ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 195))) : String.valueOf(adItem.getEcpm()));
                    final NativeAdData nativeAd = new NativeAdData(AdOverlayManager.getInstance().getApplication(), adItem);
                    nativeAd.setData(ad);
                    Bitmap logo = ad.getAdLogo();
                    // Falls back to the bundled IdResources.mark image when the SDK gives no logo.
                    nativeAd.setLogoBitmap(logo == null ? BitmapFactory.decodeResource(AdOverlayManager.getInstance().getApplication().getResources(), IdResources.mark) : logo);
                    nativeAd.setTitle(ad.getTitle());
                    nativeAd.setDesc(ad.getDescription());
                    nativeAd.setButtonText(ad.getButtonText());
                    nativeAd.setIconUrl(ad.getIcon().getImageUrl());
                    List<String> src = new ArrayList<>();
                    // Null images are skipped and the remaining URLs keep their order.
                    for (TTImage tImg : ad.getImageList()) {
                        if (tImg != null) {
                            src.add(tImg.getImageUrl());
                        }
                    }
                    nativeAd.addImages(src);
                    Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 177) + ad.getImageMode());
                    // The image mode chooses the render type. Modes 16, 2 and 3 share one type, 4
                    // has its own, and 15 and 5 are video with a media view. Any other mode fails
                    // the load and returns before the download, click, close and bid wiring, with
                    // the ad still in feedAds.
                    switch (ad.getImageMode()) {
                        case 16:
                        case 2:
                        case 3:
                            nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 15));
                            break;
                        case 4:
                            nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 236));
                            break;
                        case 15:
                        case 5:
                            nativeAd.setRenderType(StringDecoder.decode(new byte[]{}, 167));
                            // The SDK's own video view becomes the media view, and the video
                            // listener is attached to the same ad before it is handed over.
                            final View adView = ad.getAdView();
                            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ad) {
                                    // Each video event is forwarded only if NativeAdData has a
                                    // video listener at that moment; the check runs per event, so
                                    // a listener set later still receives later events.
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onVideoLoad();
                                    }
                                }

                                @Override
                                public void onVideoError(int errorCode, int extraCode) {
                                    if (nativeAd.getVideoListener() != null) {
                                        // The SDK extra code is appended to a fixed prefix to
                                        // build the error message passed on.
                                        nativeAd.getVideoListener().onVideoError(errorCode, TextDecoder.decode(new byte[]{}, 85) + extraCode);
                                    }
                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd nad) {
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onVideoAdStartPlay();
                                    }
                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ad) {
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onVideoAdPaused();
                                    }
                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ad) {
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onVideoAdContinuePlay();
                                    }
                                }

                                @Override
                                public void onProgressUpdate(long current, long duration) {
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onProgressUpdate(current, duration);
                                    }
                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ad) {
                                    if (nativeAd.getVideoListener() != null) {
                                        nativeAd.getVideoListener().onVideoAdComplete();
                                    }
                                }

                            });
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 57), TextDecoder.decode(new byte[]{}, 167) + adView.getHeight());
                            nativeAd.setMediaView(adView);
                            break;
                        default:
                            adItem.onLoadFailed("", TextDecoder.decode(new byte[]{}, 182));
                            return;
                    }
                    // Download idle and paused events are ignored; progress, failure, finish and
                    // install are forwarded when a download listener is present.
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // Percent is computed in long arithmetic before the int cast, so large
                            // sizes do not overflow; for example 25,000,000 of 50,000,000 bytes
                            // gives 50. A total of 0 is skipped to avoid dividing by zero.
                            if (nativeAd.getDownloadListener() != null && totalBytes != 0) {
                                nativeAd.getDownloadListener().onProgress((int) (currBytes * 100 / totalBytes));
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            if (nativeAd.getDownloadListener() != null) {
                                // The failure code passed on is always 0, and the message joins
                                // the file name and app name around a fixed separator.
                                nativeAd.getDownloadListener().onFailed(0, fileName + StringDecoder.decode(new byte[]{}, 63) + appName);
                            }
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (nativeAd.getDownloadListener() != null) {
                                nativeAd.getDownloadListener().onFinished();
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            if (nativeAd.getDownloadListener() != null) {
                                nativeAd.getDownloadListener().onInstalled();
                            }
                        }
                    });
                    // The registrar runs when the native view is bound. For bidding items this is
                    // where the win price is reported, not in onWin.
                    nativeAd.setRegisterViewListener(new AdClickTypes.ExpressRegistrar() {
                        @Override
                        public void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams p) {
                            View nativedView = binder.getRootView();
                            if (adItem.isBidding() && feedAds.get(adItem.getRequestId()) != null) {
                                // The win price is AdConfigCache.randomizeDown applied to an
                                // integer from the stored ad's media extra info.
                                feedAds.get(adItem.getRequestId()).win((double) AdConfigCache.randomizeDown((Integer) feedAds.get(adItem.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 103))));
                            }
                            // The same list is passed as both clickable and creative views, so a
                            // tap can arrive through either onAdClicked or onAdCreativeClick.
                            ad.registerViewForInteraction((ViewGroup) nativedView, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {
                                    Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 91) + adItem.getSource() + StringDecoder.decode(new byte[]{}, 219));
                                    // The first clickable view is tagged before the click is
                                    // reported.
                                    if (clickableViews.size() != 0) {
                                        View cv = clickableViews.get(0);
                                        if (cv != null) {
                                            cv.setTag(TextDecoder.decode(new byte[]{}, 101));
                                        }
                                    }
                                    if (nativeAd.getAdItem() != null) {
                                        // isClicked decides which extra key and value are written.
                                        // reportClick is called in both branches, so the extra
                                        // only records whether the item was already clicked.
                                        if (nativeAd.getAdItem().isClicked()) {
                                            nativeAd.getAdItem().setExtra(TextDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 112));
                                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 233));
                                        } else {
                                            nativeAd.getAdItem().setExtra(StringDecoder.decode(new byte[]{}, 23), TextDecoder.decode(new byte[]{}, 100));
                                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 108));
                                        }
                                        nativeAd.getAdItem().reportClick();
                                    } else {
                                        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 192));
                                    }
                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    // Mirrors onAdClicked with its own tag and extra values for
                                    // creative clicks.
                                    Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 155) + adItem.getSource() + TextDecoder.decode(new byte[]{}, 82));
                                    if (clickableViews.size() != 0) {
                                        View cv = clickableViews.get(0);
                                        if (cv != null) {
                                            cv.setTag(StringDecoder.decode(new byte[]{}, 204));
                                        }
                                    }
                                    if (nativeAd.getAdItem() != null) {
                                        if (nativeAd.getAdItem().isClicked()) {
                                            nativeAd.getAdItem().setExtra(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 88));
                                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 140));
                                        } else {
                                            nativeAd.getAdItem().setExtra(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 189));
                                            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 9));
                                        }
                                        nativeAd.getAdItem().reportClick();
                                    } else {
                                        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 97));
                                    }
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 18) + adItem.getSource() + TextDecoder.decode(new byte[]{}, 181));
                                    // Preload is triggered only when the lower-cased source
                                    // contains a fixed token.
                                    if (adItem.getType() != null && adItem.getSource().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 52))) {
                                        adItem.preload();
                                    }
                                    // The item is marked shown before the show event is sent.
                                    adItem.onShow();
                                    Inspent.tjShowEvent(adItem);
                                    if (clickableViews != null && clickableViews.size() > 0) {
                                        Logger2.debug(HeadlineAdapter.TAG, clickableViews.get(0) + TextDecoder.decode(new byte[]{}, 16) + (AdManagerHolder.callbackHandler != null));
                                    }
                                    // With a handler, the item is marked monitored only when
                                    // isReportable returns true, and trackView runs only if there
                                    // is a clickable view. Without a handler it is marked not
                                    // monitored. A handler that declines leaves the flag
                                    // unchanged.
                                    if (AdManagerHolder.callbackHandler != null) {
                                        if (AdManagerHolder.callbackHandler.isReportable(adItem.getAdUnitId(), adItem.getSource(), false, false, false)) {
                                            Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                                            if (clickableViews.size() > 0) {
                                                AdManagerHolder.callbackHandler.trackView(clickableViews.get(0), adItem.getRequestId(), adItem.getAdUnitId(), adItem.getSource());
                                            }
                                            adItem.setMonitored(true);
                                        }
                                    } else {
                                        adItem.setMonitored(false);
                                    }
                                }
                            });
                        }
                    });
                    Logger2.debug(HeadlineAdapter.TAG, adItem.getAdName() + StringDecoder.decode(new byte[]{}, 158) + DeviceInfo.getPlatformType());
                    // The adjustment is applied only to ad names containing a fixed token.
                    if (adItem.getAdName().contains(TextDecoder.decode(new byte[]{}, 166))) {
                        NativeAdAdjuster.adjust(nativeAd, 0);
                    }
                    // Closing drops the stored entry and destroys the SDK ad, so a later removeAd
                    // for the same request id finds nothing to report.
                    adItem.setCloseListener(new AdItem.CloseListener() {
                        @Override
                        public void nativeClose() {
                            if (ad != null) {
                                feedAds.remove(adItem.getRequestId());
                                ad.destroy();
                            }
                        }
                    });
                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 94) + (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 13))));
                    // Non-bidding items get the ad at once, while bidding items wait for the
                    // result of the bid below.
                    if (!adItem.isBidding()) {
                        adItem.onAdReady(nativeAd);
                    } else {
                        if (ad == null) {
                            adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 79));
                        } else {
                            // The callback is set before the bid is submitted so the result can
                            // reach it. onFail reports a loss and drops the entry, and onWin
                            // delivers the ad while leaving the entry in place for the win report
                            // in registerAd.
                            adItem.setBidCallback(new AdItem.AdItemCallback() {
                                @Override
                                public void onFail() {
                                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 185));
                                    if (feedAds.get(adItem.getRequestId()) != null) {
                                        feedAds.get(adItem.getRequestId()).loss((double) AdConfigCache.randomizeUp((Integer) feedAds.get(adItem.getRequestId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 241))), TextDecoder.decode(new byte[]{}, 233), null);
                                    }
                                    feedAds.remove(adItem.getRequestId());
                                }

                                @Override
                                public void onWin() {
                                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 60));
                                    adItem.onAdReady(nativeAd);
                                }
                            });
                            // The bid is the integer taken from the media extra info. If the map
                            // or the key is missing, the load fails and no bid is submitted, even
                            // though the callback is already set.
                            if (ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 67)) != null) {
                                adItem.submitBid((Integer) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 224)));
                            } else {
                                adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 22));
                            }
                        }
                    }
                } else {
                    // The request id is logged so the empty result can be matched to its item
                    // before the load is failed.
                    Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 203) + adItem.getRequestId());
                    adItem.onLoadFailed("", TextDecoder.decode(new byte[]{}, 151));
                }
            }
        });
    }
}
