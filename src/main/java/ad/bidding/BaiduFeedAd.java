/*
 * Loads one Baidu feed ad per AdItem, turns the first returned NativeResponse into a NativeAdData
 * with text, images, an optional muted-or-not video view and an optional shake overlay, then hands
 * it to the item. For bidding items the ECPM level is reported as a bid price and the view is
 * bound only when the onWin callback fires; non-bidding items are bound at once. Loaded responses
 * are kept in nativeResponses under the item key until the ad is registered for display or
 * released. Exposure and click events from the SDK are posted back to the item through the bound
 * root view.
 */
package ad.bidding;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.ByteStrings;
import com.jcx.SharpMag.R;
import com.dalrefen.baiduads.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.bidding.DrawableIds;
import app.ads.manager.AdSdkManager;
import app.assets.archive.ImageUtils;
import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.box.util.AdConfigCache;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import app.text.codec.strings.impl.StringDecoder;

/**
 * Bidding adapter for Baidu native feed ads; one instance can hold responses for several items at
 * once because they are keyed by item key.
 */
public class BaiduFeedAd extends BiddingAdBase {
    /**
     * Responses that have loaded but not yet been shown, keyed by item.getKey(); an entry is added
     * in onNativeLoad and removed in registerAd or releaseAd, and a second load for the same key
     * replaces the earlier response.
     */
    public SparseArray<NativeResponse> nativeResponses = new SparseArray<>();

    /**
     * Wrapper used when a shake overlay is added, so the inner content view is built the same way
     * as in createAdView.
     */
    public static View wrapAdView(NativeAdData nativeAdData) {
        return createAdView(nativeAdData);
    }

    /**
     * Returns the ad's media view if one was set (for example the video view), otherwise builds an
     * image view from the ad's image URLs, so the result is never null.
     */
    public static View createAdView(NativeAdData adData) {
        View bindView = adData.getMediaView();
        if (bindView == null) {
            String imageUrl;
            List<String> multiPicUrls = adData.getImageUrls();
            if (multiPicUrls != null && !multiPicUrls.isEmpty()) {
                // 多图时随机取一张
                int length = multiPicUrls.size();
                // With several images one is picked uniformly: for 3 URLs nextInt(3) gives 0, 1 or
                // 2, so each image has a one-in-three chance.
                int randomPos = new Random().nextInt(length);
                Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 78) + length
                        + StringDecoder.decode(new byte[]{}, 243) + randomPos);
                imageUrl = multiPicUrls.get(randomPos);
            } else {
                imageUrl = adData.getImageUrl();
            }

            // Built on the application context rather than an activity; FIT_XY stretches the image
            // to fill the view regardless of its aspect ratio.
            AdImageView adBanner = new AdImageView(AdSdkManager.getManager().getApplication()
            );
            adBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            adBanner.setImageUrl(imageUrl);
            bindView = adBanner;
        }
        return bindView;
    }

    /**
     * Starts an asynchronous feed request; all results arrive through the listener below, and
     * every path ends in bindAdView, reportBidPrice or reportError on the item, except an empty
     * result list.
     */
    public void loadAd(final AdItem item) {
        BaiduNativeManager ba = new BaiduNativeManager(AdOverlayManager.getInstance().getApplication(), item.getAdSlotId());
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
        ba.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Reported before the list is checked, so an empty list or a null first element
                // counts as a load success but builds no ad data and reports no error.
                item.reportLoadSuccess();
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    final NativeResponse ad = list.get(0);
                    // Bidding items report the SDK's ECPM level; non-bidding items report their
                    // fixed price as text, so a fixed price of 150 is sent as "150".
                    if (item.isBidding()) {
                        String ecpmLevel = ad.getECPMLevel();
                        if (TextUtils.isEmpty(ecpmLevel)) {
                            Logger2.log(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 213));
                        } else {
                            Inspent.tjEvent(item, ad.getECPMLevel());
                        }
                    } else {
                        Inspent.tjEvent(item, "" + item.getFixedPrice());
                    }

                    // Stored before any view work so releaseAd can find the response even if the
                    // item is released before it is shown.
                    nativeResponses.put(item.getKey(), ad);
                    NativeAdData adData = new NativeAdData(AdOverlayManager.getInstance().getApplication(), item);
                    adData.setDesc(ad.getDesc());
                    adData.setTitle(ad.getTitle());

                    adData.setIconUrl(ad.getIconUrl());
                    // Asks the SDK for an 80 by 80 shake view; when it returns null the ad is
                    // shown without the shake wrapper further down.
                    View shakeView
                            = ad.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                        @Override
                        public void onDismiss() {
                            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 138));
                        }
                    });
                    Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 16) + (shakeView == null));
                    // The logo bitmap is decoded from a local drawable and scaled to 30 by 30 for
                    // every ad, independent of the response.
                    adData.setLogoBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(
                            AdOverlayManager.getInstance().getApplication().getResources(),
                            DrawableIds.drawableId),
                            30, 30));
                    List<String> images = new ArrayList<>();
                    // URLs of five characters or fewer are ignored, so an empty string or a
                    // four-character value never reaches the image list.
                    if (ad.getImageUrl() != null && ad.getImageUrl().length() > 5) {
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
                        images.add(ad.getImageUrl());
                        adData.setRenderType(ByteStrings.decode(new byte[]{}, 87));
                    }

                    // The multi-picture list takes precedence: it clears the single image and
                    // resets the render type, which differs for exactly one picture versus two or
                    // more.
                    if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() > 0) {
                        images.clear();
                        for (String url : ad.getMultiPicUrls()) {
                            images.add(url);
                        }
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 253));
                        if (ad.getMultiPicUrls().size() == 1) {
                            adData.setRenderType(ByteStrings.decode(new byte[]{}, 214));
                        } else {
                            adData.setRenderType(ByteStrings.decode(new byte[]{}, 94));
                        }
                    }

                    // Images are attached even when a video follows, so createAdView can still
                    // fall back to them if no media view is present.
                    adData.addImages(images);

                    // A non-empty video URL overrides any image render type set above and makes
                    // the video player the media view.
                    if (!TextUtils.isEmpty(ad.getVideoUrl())) {
                        Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 100) + item.getAudioMode());
                        XNativeView xNativeView = new XNativeView(AdOverlayManager.getInstance().getApplication());
                        xNativeView.setNativeItem(ad);
                        xNativeView.render();
                        // Sound is on only when the item's audio mode equals one specific value;
                        // any other mode, plays muted.
                        if (item.getAudioMode().equals(ByteStrings.decode(new byte[]{}, 207))) {
                            xNativeView.setVideoMute(false);
                        } else {
                            xNativeView.setVideoMute(true);
                        }
                        xNativeView.setShowProgress(true);
                        // 设置进度条颜色
                        xNativeView.setProgressBarColor(Color.GRAY);
                        // 设置进度条背景色
                        xNativeView.setProgressBackgroundColor(Color.BLACK);
                        // 设置进度条高度
                        xNativeView.setProgressHeightInDp(1);
                        adData.setMediaView(xNativeView);
                        adData.setRenderType(ByteStrings.decode(new byte[]{}, 154));
                        // Rendering again on attach restarts the player each time the view enters
                        // a window, and detaching pauses it so playback does not continue off
                        // screen.
                        xNativeView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                                xNativeView.render();
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                xNativeView.pause(); // 暂停播放
                            }
                        });
                        // Video lifecycle callbacks only log; they do not change item state.
                        xNativeView.setNativeVideoListener(new INativeVideoListener() {
                            @Override
                            public void onCompletion() {
                                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 0));
                            }

                            @Override
                            public void onError() {
                                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 79));
                            }

                            @Override
                            public void onPause() {
                                Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 208));
                            }

                            @Override
                            public void onRenderingStart() {
                                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 221));
                            }

                            @Override
                            public void onResume() {
                                Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 34));
                            }
                        });

                    }
                    // With a shake view the media view becomes an inflated layout: the plain ad
                    // content goes into one container and the shake view is centred on top in a
                    // 240 by 240 box.
                    if (shakeView != null) {
                        View adView = LayoutInflater.from(AdOverlayManager.getInstance().getManager())
                                .inflate(R.layout.njk, null);
                        RelativeLayout nativeAdLayout = (RelativeLayout) adView.findViewById(R.id.g3o);
                        View mediaView = adView.findViewById(R.id.k3p);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(240, 240);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // At this point wrapAdView returns the video view if one was set above,
                        // otherwise a freshly built image view.
                        nativeAdLayout.addView(wrapAdView(adData));
                        ((RelativeLayout) mediaView).addView(shakeView, params);
                        adData.setMediaView(adView);
                    }

                    // Button text depends on whether the ad needs an app download.
                    adData.setButtonText(ad.isNeedDownloadApp()
                            ? StringDecoder.decode(new byte[]{}, 222)
                            : ByteStrings.decode(new byte[]{}, 143));
                    // Called by the display side when the ad is actually bound to a root view,
                    // which is where exposure tracking and bid success are reported.
                    adData.setRegisterViewListener(new AdClickTypes.ExpressRegistrar() {
                        @Override
                        public void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
                            final View bindView = binder.getRootView();
                            // Removing the response here means a later releaseAd finds nothing to
                            // report as a lost bid for this key.
                            nativeResponses.remove(item.getKey());
                            Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 29) + item.getKey());
                            Inspent.tjShowEvent(item);

                            // The bid success price is derived from the ECPM level, which must
                            // parse as a decimal integer, passed through
                            // AdConfigCache.randomizeDown.
                            if (item.isBidding()) {
                                if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                                    //百度广告设置成功报价
                                    ad.biddingSuccess(buildParams(StringDecoder.decode(new byte[]{}, 70), true, AdConfigCache.randomizeDown(Integer.parseInt(ad.getECPMLevel()))), null);
                                }
                            }

                            // The same clickable list is passed for both click and creative-click
                            // views, so every clickable view produces the SDK click callbacks.
                            ad.registerViewForInteraction(bindView, clickableViews, clickableViews,
                                    new NativeResponse.AdInteractionListener() {
                                        @Override
                                        public void onADExposed() {
                                            Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 38));
                                            // Posting onto the root view queues the item callback
                                            // on that view's UI thread instead of running it
                                            // inside the SDK callback.
                                            bindView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    item.onExposed();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onADExposureFailed(int reason) {
                                        }

                                        @Override
                                        public void onADStatusChanged() {
                                            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 38));
                                        }

                                        @Override
                                        public void onAdClick() {
                                            // Both a normal click and a union click are delivered
                                            // to the item as the same onClick.
                                            bindView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    item.onClick();
                                                }
                                            });
                                            Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 24));
                                        }

                                        @Override
                                        public void onAdUnionClick() {
                                            bindView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    item.onClick();
                                                }
                                            });
                                            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 166));
                                        }
                                    });
                            // The close listener is installed only once the ad has been registered
                            // for display.
                            item.setCloseListener(new AdItem.CloseListener() {
                                @Override
                                public void nativeClose() {
                                    Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 116));
                                }
                            });
                        }
                    });

                    // Without a media view nothing is bound and the item receives an error
                    // instead.
                    if (adData.getMediaView() != null) {

                        if (item.isBidding()) {
                            // For bidding the view is bound only on onWin; onFail reports the loss
                            // using the stored responses.
                            item.setBiddingCallback(new AdItem.AdItemCallback() {
                                @Override
                                public void onFail() {
                                    reportBiddingFail(nativeResponses, item);
                                }

                                @Override
                                public void onWin() {
                                    item.bindAdView(adData);
                                }
                            });
                            // The bid price is the ECPM level parsed as an integer; a missing
                            // level turns the bid into an error report, so onWin or onFail is
                            // never expected for that load.
                            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                                int ecpmPrice = Integer.parseInt(ad.getECPMLevel());
                                item.reportBidPrice(ecpmPrice);
                            } else {
                                item.reportError("", ByteStrings.decode(new byte[]{}, 17));
                            }

                        } else {
                            // Non-bidding items skip the auction and are bound as soon as the data
                            // is ready.
                            item.bindAdView(adData);
                        }
                        Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 198));
                    } else {
                        item.reportError("", ByteStrings.decode(new byte[]{}, 249));
                        Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 53));
                    }
                }

            }


            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                // SDK failure and no-fill both forward the SDK's numeric code as text together
                // with its message.
                item.reportError(i + "", s);
                Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 177) + s);
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                item.reportError(i + "", s);
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 72) + s);
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 236));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 55));
            }

            @Override
            public void onLpClosed() {
                Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 82));
            }
        });
    }

    @Override
    public void onCloseAd(AdItem item) {
        Logger2.debug(BaiduAdapter.TAG, ByteStrings.decode(new byte[]{}, 123));
        item.close();
    }


    /**
     * Frees the stored response for an item: bidding items go through reportBiddingFail with the
     * map, non-bidding items are simply removed by key.
     */
    public void releaseAd(AdItem item) {
        if (item.isBidding()) {

            reportBiddingFail(nativeResponses, item);
        } else {
            nativeResponses.remove(item.getKey());
        }
    }

}
