/*
 * Loads, bids on and shows splash ads from the Baidu ad SDK for AdItem slots. loadAd builds a
 * fixed 720x1280 request, creates a SplashAd with its own listener and stores it in pendingAds
 * under the AdItem id before loading. When loading succeeds, that listener either submits the
 * SDK's eCPM as a bid or reports success at the item's configured price. showAd later removes the
 * cached SplashAd for the same id, settles a won bid, inflates a layout and shows the ad in it.
 * Close, skip and landing-page-close events destroy the shown ad on the main thread through
 * destroyAd.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.dalrefen.baiduads.BaiduAdapter;

import java.lang.ref.SoftReference;

import ad.box.util.AdConfigCache;
import ad.overlay.ActivityBridge;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import ad.strings.TextDecoder;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.toast.AdLifecycleHelper;

public class SplashAdManager2 extends BiddingAdBase {

    /**
     * Set by showAd. Every listener reads it for show, click, exposure and close events, whichever
     * request's listener fires.
     */
    public AdItem currentAd;

    // 正在加载的广告
    public AdItem pendingAd = null;

    // 请求缓存
    public SparseArray<SplashAd> pendingAds = new SparseArray<>();
    /**
     * The SplashAd taken from pendingAds by showAd. destroyAd destroys it and clears it.
     */
    public SplashAd splashAd;
    public ViewGroup splashLayout;
    public ViewGroup container;

    public SplashAdManager2() {
        SoftReference<ViewGroup> reference = new SoftReference<>(container);
        splashLayout = reference.get();
    }



    /**
     * Expects loadAd to have run earlier for the same ad id, since the SplashAd is looked up in
     * pendingAds.
     */
    public void showAd(final AdItem ad, ActivityBridge activityHelper) {

        /**
         * 设置当前显示的ad
         */
        this.currentAd = ad;

        // Without an activity the ad fails to show, and the cached SplashAd stays in pendingAds.
        if (activityHelper == null || activityHelper.getActivity() == null) {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 134));

            ad.onShowFailed("", TextDecoder.decode(new byte[]{}, 183));

            return;
        }

        /**
         * 找到这个广告对应的splashAd对象
         */
        splashAd = pendingAds.get(ad.getAdId());

        /**
         * 并将其移除缓存区
         */
        pendingAds.remove(ad.getAdId());

        // Null when the id was never loaded, was already shown, or was removed by onAdFailed.
        if (splashAd != null) {

            /**
             * 如果需要竞价, 并且eCPM不空
             */
            if (ad.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {

                // Throws NumberFormatException if the eCPM level is not an integer. The winning
                // price reported back is the randomizeDown result, not the raw level.
                int randomECPM = AdConfigCache.randomizeDown(Integer.parseInt(splashAd.getECPMLevel()));

                splashAd.biddingSuccess(
                        BiddingAdBase.buildParams(
                                StringDecoder.decode(new byte[]{}, 38),
                                true,
                                randomECPM),
                        null);

            }

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 168));

            // Replacing splashLayout on each show means destroyAd always works on the most
            // recently shown layout. The cast fails if the inflated root is not a RelativeLayout.
            splashLayout = (RelativeLayout) View.inflate(AdOverlayManager.getInstance().getContext(), R.layout.uiv, null);

            // 显示activity

            activityHelper.showInView(splashLayout, StringDecoder.decode(new byte[]{}, 16));

            // 显示view
            splashAd.show(splashLayout);

        } else {

            Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 61));

            ad.onShowFailed("", TextDecoder.decode(new byte[]{}, 48));
        }
    }

    /**
     * Records the item as pending and starts an asynchronous load. The result arrives through the
     * listener built for this item.
     */
    public void loadAd(final AdItem ad) {

        this.pendingAd = ad;

        // The four extras are fixed key/value pairs sent with every request.
        final RequestParameters p = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(TextDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 25))
                .addExtra(TextDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 94))
                .addExtra(StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 51))
                .addExtra(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 81))
                .build();

        // Logs the placement id and whether the shared context is null, since the SplashAd is
        // built from that context.
        Logger2.debug(BaiduAdapter.TAG, ad.getPlacementId() + StringDecoder.decode(new byte[]{}, 233) + (AdOverlayManager.getInstance().getContext() == null));

        // 加载
        final SplashAd splashAd00 = new SplashAd(AdOverlayManager.getInstance().getContext(), ad.getPlacementId(), p, interactionListener(ad));

        // Caching before load() lets onADLoaded and showAd find this SplashAd by id. A second load
        // with the same id replaces the earlier entry.
        pendingAds.put(ad.getAdId(), splashAd00);

        splashAd00.load();
    }

    /**
     * Does no loading. It only reports a lost bid for this ad through reportBiddingFail over the
     * cached requests.
     */
    public void preloadAd(final AdItem ad) {

        // 竞败
        reportBiddingFail(pendingAds, ad);
    }

    /**
     * Runs on the main thread via MainThread2. Nothing happens unless a layout was inflated by
     * showAd.
     */
    public void destroyAd() {

        MainThread2.post2(new Runnable() {
            @Override
            public void run() {

                if (splashLayout != null) {

                    if (splashAd != null) {

                        splashAd.destroy();

                        // Clearing the field makes a second close event, such as skip followed by
                        // dismiss, skip the destroy call.
                        splashAd = null;
                    }

                    AdLifecycleHelper.getSplashLayout(splashLayout);
                }
            }
        });
    }

    // 每个请求一个监听, 加载与竞价结果回到发起请求的广告
    public SplashInteractionListener interactionListener(final AdItem pendingAd) {
        // Each listener captures the AdItem that started its request, so load and bid results go
        // back to that item, while display events go to currentAd.
        return new SplashInteractionListener() {
        @Override
        public void onADLoaded() {



            if (pendingAd != null) {

                //------------------竞价
                Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 45));

                pendingAd.onLoaded();

                // In bidding mode, load success is reported only when the bid is won, through
                // onWin.
                if (pendingAd.isBidding()) {

                    // Read again from the cache because the SplashAd instance is not passed to the
                    // callback.
                    SplashAd splashAd = pendingAds.get(pendingAd.getAdId());

                    // 赢
                    pendingAd.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onWin() {

                            pendingAd.onLoadSuccess();
                        }

                        /**
                         * 输
                         */
                        @Override
                        public void onFail() {

                            // 上报所有竞价失败
                            reportBiddingFail(pendingAds, pendingAd);
                        }
                    });

                    // A missing SplashAd or empty eCPM level counts as a bid error, and no bid is
                    // submitted.
                    if (null == splashAd || TextUtils.isEmpty(splashAd.getECPMLevel())) {

                        pendingAd.onBidError("",  StringDecoder.decode(new byte[]{}, 186));


                    } else {

                        // For example, an eCPM level of "350" is tracked and then submitted as a
                        // bid of 350.
                        int ecpm = Integer.parseInt(splashAd.getECPMLevel());

                        Inspent.tjEvent(pendingAd, ecpm + "");

                        pendingAd.submitBid(ecpm);
                    }

                } else {

                    //------------------非竞价
                    Inspent.tjEvent(pendingAd, "" + pendingAd.getPrice());

                    // Outside bidding, the item's configured price is tracked in place of an SDK
                    // eCPM.
                    pendingAd.onLoadSuccess();
                }
            }
        }

        @Override
        public void onAdDismissed() {

            Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 64));

            /**
             * 回调ad的关闭事件
             */
            if (currentAd != null) {

                currentAd.onClose();
            }

            // Dismissal, skip and landing-page close all end in destroyAd after notifying
            // currentAd.
            destroyAd();
        }

        @Override
        public void onAdCacheSuccess() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));
        }

        @Override
        public void onAdCacheFailed() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 44));
        }

        @Override
        public void onAdPresent() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 107));

            currentAd.onShow();

            Inspent.tjShowEvent(currentAd);
        }

        @Override
        public void onAdFailed(String reason) {

            Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 113) + reason);

            // Removing the failed request from the cache makes a later showAd for this id take the
            // not-found branch.
            if (pendingAd != null) {

                // 加载失败, 从缓存中移除
                pendingAds.remove(pendingAd.getAdId());

                pendingAd.onLoadFailed(
                        StringDecoder.decode(new byte[]{}, 2),
                        StringDecoder.decode(new byte[]{}, 254),
                        StringDecoder.decode(new byte[]{}, 14),
                        reason);
            }
        }

        @Override
        public void onAdClick() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 235));

            /**
             * 回调ad的点击事件
             */
            if (currentAd != null) {

                currentAd.onClick();
            }
        }

        @Override
        public void onAdSkip() {

            Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 219));

            /**
             * 回调ad的关闭事件
             */
            if (currentAd != null) {

                currentAd.onClose();
            }

            destroyAd();
        }

        @Override
        public void onAdExposed() {

            /**
             * 曝光
             */
            if (currentAd != null) {

                // Exposure is forwarded separately from onShow, which is sent in onAdPresent.
                currentAd.onExposure();
            }
        }

        @Override
        public void onLpClosed() {

            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 234));

            /**
             * 回调ad的关闭事件
             */
            if (currentAd != null) {

                currentAd.onClose();
            }

            destroyAd();
        }
        };
    }
}
