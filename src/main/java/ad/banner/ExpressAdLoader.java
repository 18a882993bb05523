/*
 * Requests one preloaded express ad per AdItem from the ad SDK and keeps each loaded ad in a
 * SparseArray keyed by the item's ad id. The listener and callback classes reach that array and
 * the dislike setup through the static getAdMap and bindAdView. loadAd builds the slot from the
 * item's code id, from an optional style JSON that may add a prime rit and load sequence, and from
 * an accepted width. It then hands the response to a new NativeLoadListener. Later the dislike
 * dialog closes the item and its overlay slot, and removeAd reports a bidding loss and drops the
 * map entry.
 */
package ad.banner;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chi.lp.StringDecoder;

import ad.box.util.AdConfigCache;
import ad.box.util.AdSizeUtil;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.support.text.TextDecoder;
import app.ads.manager.AdSdkManager;
import app.assets.archive.DeviceInfo;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板信息流加载类
 */

public class ExpressAdLoader extends PluginStub {

    /**
     * 已加载的模板广告，按广告 id 存放
     */
    public SparseArray<TTNativeExpressAd> adMap = new SparseArray<>();

    /**
     * 主广告代码位
     */
    public String primeRit;

    /**
     * 广告加载次数计算
     */
    public int loadCount;

    /**
     * 广告尺寸
     */

    public int limit;

    /**
     * 加载模板信息流，使用回调返回实例
     *
     * @param adItem 广告信息实体数据
     */
    public void loadAd(AdItem adItem) {
        updateLimit();
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);
        // The style parameter is optional JSON; an empty value skips prime handling, and a parse
        // failure or missing prime entry is printed and ignored, so no prime rit is attached.
        String style = adItem.getParam(StringDecoder.decode(new byte[]{}, 218));
        if (!TextUtils.isEmpty(style)) {
            try {
                JSONObject jTest = new JSONObject(style);
                int prime = jTest.getInt(StringDecoder.decode(new byte[]{}, 166));
                int primeAppear = 0;
                // The appearance count is optional on its own; when absent it stays 0, which turns
                // off the skip counting below.
                try {
                    primeAppear = jTest.getInt(TextDecoder.decode(new byte[]{}, 176));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (prime == 1) {
                    // The first prime code id seen is kept for all later loads on this loader,
                    // even when later items carry other code ids.
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // For bidding items with a non-zero count, the prime rit goes only on every
                    // primeAppear-th load. With primeAppear 3, the first two loads just raise
                    // loadCount to 1 and 2, and the third sees 2+1 not below 3, so it attaches the
                    // rit and resets loadCount to 0. Non-bidding items attach it on every load.
                    if (primeAppear != 0 && adItem.isBidding() && loadCount + 1 < primeAppear) {
                        loadCount = loadCount + 1;
                    } else {
                        if (adItem.isBidding()) {
                            Logger2.debug(HeadlineAdapter.TAG, adItem.getAdName() + TextDecoder.decode(new byte[]{}, 48) + primeAppear);
                        }
                        slotBuilder.setPrimeRit(primeRit);
                        // The sequence parameter must be a decimal integer string; a null or
                        // non-numeric value throws NumberFormatException, which this try does not
                        // catch.
                        slotBuilder.setAdloadSeq(Integer.valueOf(adItem.getParam(StringDecoder.decode(new byte[]{}, 117))));
                        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 58) + primeRit + StringDecoder.decode(new byte[]{}, 209) + adItem.getParam(TextDecoder.decode(new byte[]{}, 58)));
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The width extra must hold an integer string; 0 selects AdSizeUtil.getWidth(), and the
        // height is always passed as 0.
        int acceptW = Integer.valueOf(adItem.getExtras().get(StringDecoder.decode(new byte[]{}, 203)));
        slotBuilder.setExpressViewAcceptedSize(acceptW == 0 ? AdSizeUtil.getWidth() : acceptW, 0);
        AdSlot adSlot = slotBuilder.build();
        //请求广告
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication());
        // A new listener is made per request, tying the reply to this loader and this item.
        adNative.loadNativeExpressAd(adSlot, new ExpressAdLoader$NativeLoadListener(this, adItem));
    }

    /**
     * 对模板广告设置dislike弹窗
     *
     * @param ad 模板广告对象
     * @param adView 广告视图
     * @param item 广告业务对象
     */
    public final void setupDislike(TTNativeExpressAd ad, ViewGroup adView, AdItem item) {
        ad.setDislikeCallback(AdSdkManager.getManager().getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int selPos, String value, boolean enforce) {
                // Only items of one specific ad type are marked disliked, but every selection
                // removes the item's slot from the overlay manager and closes the item.
                if (item.getAdType().equals(StringDecoder.decode(new byte[]{}, 51))) {
                    item.markDisliked();
                }
                String tips = TextDecoder.decode(new byte[]{}, 73) + item.getSlotKey();
                Logger2.debug(TextDecoder.decode(new byte[]{}, 96), tips);
                AdOverlayManager.getInstance().removeSlot(item.getSlotKey());
                item.close();
            }

            @Override
            public void onShow() {
                Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 195) + AdSdkManager.getManager().getTopActivity());
            }
        });
    }

    /**
     * 供回调类访问已加载的广告
     */
    public static SparseArray getAdMap(ExpressAdLoader loader) {
        // Returns the live raw-typed map, so callers' put and remove calls change this loader's
        // state and callers must cast entries to TTNativeExpressAd.
        return loader.adMap;
    }

    public static void bindAdView(ExpressAdLoader loader, TTNativeExpressAd ad, ViewGroup adView, AdItem item) {
        // RegisterCallback calls this once the ad view is registered; it only wires the dislike
        // dialog.
        loader.setupDislike(ad, adView, item);
    }

    public void updateLimit() {
        // limit becomes the smaller of the two screen dimensions, for example 1080 from 1080 and
        // 2340.
        IntPair intPair = DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getApplication());
        limit = intPair.getFirst();
        int maxWidth = intPair.getSecond();
        if (limit > maxWidth) {
            limit = maxWidth;
        }
    }

    public void releaseAd(AdItem item) {
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 188));
        // Only the item is closed; the map entry stays until removeAd or a close callback drops
        // it.
        item.close();
    }

    public void removeAd(AdItem item) {
        // Loss is reported only for bidding items still held in the map, priced with the
        // randomized-up value from media extras; the entry is removed in every case.
        if (item.isBidding() && adMap.get(item.getAdId()) != null) {
            adMap.get(item.getAdId()).loss((double) AdConfigCache.randomizeUp((Integer) adMap.get(item.getAdId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 160))), TextDecoder.decode(new byte[]{}, 37), null);
        }
        adMap.remove(item.getAdId());
    }
}
