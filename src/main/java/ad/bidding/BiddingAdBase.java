/*
 * Base class for bidding ad handlers. It provides empty lifecycle hooks for subclasses and a
 * static builder for the ordered parameter map that bidding success and failure reports carry. It
 * also has a shared failure path. That path looks up a cached ad by the item's cache key and sends
 * a failure report with a price adjusted by AdConfigCache.randomizeUp. It then evicts the cache
 * entry. Subclasses keep their ads in a SparseArray keyed by AdItem.getCacheKey() and pass that
 * array in.
 */
package ad.bidding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.chi.lp.StringDecoder;
import com.dalrefen.baiduads.BaiduAdapter;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.box.util.AdConfigCache;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.util.text.StringCodec;
import app.assets.archive.Logger2;

public class BiddingAdBase {

    /**
     * No-op hooks: a subclass must override these with the exact same signature, or calls made
     * through a BiddingAdBase reference land here and do nothing.
     */
    public void loadAd(AdItem item) {
    }

    public void showAd(AdItem item, ActivityBridge bridge) {
    }

    public void removeAd(AdItem item) {
    }

    public void onCloseAd(AdItem item) {
    }


    /**
     * @param type      类型
     * @param isRealEcpm 是否真实ecpm
     * @param ecpm      价格
     * @return 返回构造的参数
     */
    public static LinkedHashMap<String, Object> buildParams(String type, boolean isRealEcpm, int ecpm) {

        // LinkedHashMap keeps entries in insertion order, so the report lists them in the order
        // they are put below.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // Epoch seconds, not milliseconds, boxed as a Long.
        Long currentTime = System.currentTimeMillis() / 1000;
        params.put(StringDecoder.decode(new byte[]{}, 91), currentTime);

        params.put(StringDecoder.decode(new byte[]{}, 237), 3);

        // nextInt(3) yields 0..2, so the stored value is always 1, 2 or 3.
        Integer nextInt = new Random().nextInt(3) + 1;
        params.put(StringCodec.decode(new byte[]{}, 110), nextInt);

        // Maps the type string to a code: the first two matching strings give 4, the third gives
        // 6, and anything else falls back to 2. type must be non-null, because equals is called on
        // it.
        int i_type = 2;
        if (type.equals(StringCodec.decode(new byte[]{}, 163))) {
            i_type = 4;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
            i_type = 4;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 189))) {
            i_type = 6;
        } else {
            i_type = 2;
        }
        params.put(StringCodec.decode(new byte[]{}, 143), i_type);
        params.put(StringCodec.decode(new byte[]{}, 230), ecpm);

        // Reports built with isRealEcpm false get three extra entries that real-price reports
        // lack.
        if (!isRealEcpm) {
            params.put(StringCodec.decode(new byte[]{}, 95), StringCodec.decode(new byte[]{}, 130));
            params.put(StringCodec.decode(new byte[]{}, 218), 1);
            params.put(StringDecoder.decode(new byte[]{}, 161), 2);
        }
        return params;
    }


    // 价格等级为空（价格未知）时按 0 计
    private static int ecpmOf(String ecpmLevel) {
        // An empty or null level gives 0; a non-numeric level makes Integer.parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(ecpmLevel) ? 0 : Integer.parseInt(ecpmLevel);
    }

    // 上报竞价失败并移除缓存的广告
    public void reportBiddingFail(SparseArray sparseArray, AdItem entry) {
        // A null entry is ignored entirely, and nothing is removed from the array.
        if (entry != null) {

            Object ad = sparseArray.get(entry.getCacheKey());
            Logger2.debug(BaiduAdapter.TAG, entry.getName() + StringDecoder.decode(new byte[]{}, 187) + (ad != null ? ad.getClass().getSimpleName() : null));

            // A failure report is only sent for bidding entries, but the cache entry is removed
            // either way.
            if (entry.isBidding()) {
                int price;
                if (ad != null) {
                    if (ad instanceof SplashAd) {
                        SplashAd splashAd = (SplashAd) ad;
                        // Each branch reads the ad's own price level, converts it with ecpmOf (so
                        // an empty level becomes 0) and passes it through randomizeUp. It then
                        // sends it as a non-real price, tagged with a type string specific to that
                        // ad class.
                        price = AdConfigCache.randomizeUp(ecpmOf(splashAd.getECPMLevel()));
                        splashAd.biddingFail(buildParams(StringCodec.decode(new byte[]{}, 120), false, price), null);
                    } else if (ad instanceof RewardVideoAd) {
                        RewardVideoAd rewardVideoAd = (RewardVideoAd) ad;
                        price = AdConfigCache.randomizeUp(ecpmOf(rewardVideoAd.getECPMLevel()));
                        rewardVideoAd.biddingFail(buildParams(StringCodec.decode(new byte[]{}, 132), false, price), null);
                    } else if (ad instanceof NativeResponse) {

                        NativeResponse nativeResponse = (NativeResponse) ad;
                        price = AdConfigCache.randomizeUp(ecpmOf(nativeResponse.getECPMLevel()));
                        nativeResponse.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 26), false, price), null);
                    } else if (ad instanceof ExpressInterstitialAd) {
                        ExpressInterstitialAd interstitialAd = (ExpressInterstitialAd) ad;
                        price = AdConfigCache.randomizeUp(ecpmOf(interstitialAd.getECPMLevel()));
                        interstitialAd.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 211), false, price), null);
                    } else if (ad instanceof FullScreenVideoAd) {
                        FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) ad;
                        price = AdConfigCache.randomizeUp(ecpmOf(fullScreenVideoAd.getECPMLevel()));
                        fullScreenVideoAd.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 73), false, price), null);

                    } else if (ad instanceof ExpressResponse) {
                        ExpressResponse expressResponse = (ExpressResponse) ad;
                        price = AdConfigCache.randomizeUp(ecpmOf(expressResponse.getECPMLevel()));
                        expressResponse.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 39), false, price), null);
                    } else {
                        // Any other cached object gets no failure report, only a log line with its
                        // class name.
                        Logger2.log(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 75) + ad.getClass().getSimpleName());
                    }
                }
            }
            // Eviction means a later lookup with the same key returns null.
            sparseArray.remove(entry.getCacheKey());
        }
    }
}
