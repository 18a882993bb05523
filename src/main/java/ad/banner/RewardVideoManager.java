/*
 * Loads, bids on, shows and releases rewarded video ads through the TTAdSdk library, keeping each
 * loaded TTRewardVideoAd in rewardVideoAds under the AdItem's ad index. loadAd builds an AdSlot
 * from the item and its config values and requests an ad asynchronously; the load callback stores
 * the ad and reports to the item, and for bidding items the cached callback reports a bid price
 * and registers win and fail handlers. showAd later takes the stored ad for the same index,
 * reports the win when bidding, attaches interaction and download listeners and plays it on the
 * top activity. The entry is dropped by releaseAd, removeAd, a lost bid, or onAdClose after the
 * shared rewarded flag decides the reward outcome.
 */
package ad.banner;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.box.util.AdConfigCache;
import app.ads.manager.AdSdkManager;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import app.remote.config.IniConfig;
import app.util.text.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends PluginStub {
    /**
     * Set by onVideoComplete and onRewardVerify, read by onAdClose and onSkippedVideo; it is one
     * field on the manager rather than per ad, and onAdClose resets it to false only after a
     * successful reward.
     */
    public boolean rewarded = false;

    /**
     * Keyed by AdItem.getAdIndex(); put on load, removed on close, release, remove or a lost bid,
     * so a second load with the same index replaces the earlier ad.
     */
    public final SparseArray<TTRewardVideoAd> rewardVideoAds = new SparseArray<>();

    /**
     * Both sizes stay 0 until initAdSize runs on the first loadAd call, which is why that call is
     * deferred.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Counts every loadAd call, including the delayed re-entry: the first call makes it 1 and
     * defers, the reposted call makes it 2 and goes on to request the ad.
     */
    public int loadCount = 0;
    /**
     * Counts bidding loads while a nonzero retry count from config is pending, and returns to 0
     * once the prime rit is applied.
     */
    public int loadRetryCount;
    /**
     * Code id of the first item loaded while the config flag is 1; it is never cleared, so later
     * slots keep sending that same value.
     */
    public String primeRit;

    @Override
    public void loadAd(final AdItem item) {
        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a thread that has one; it posts this same item back after 2000 ms.
        loadCount++;
        // 首次加载先初始化尺寸，2秒后再加载
        if (loadCount == 1) {
            this.initAdSize();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(item);
                }
            }, 2000);
            return;
        }

        // A screen orientation of 0 maps to 2 and any other value to 1 before being passed to
        // setOrientation.
        int orientation = AdSdkManager.getManager().getScreenOrientation() == 0 ? 2 : 1;

        // Request id and position name travel as the slot's media extra; a JSONException is only
        // printed and the slot is still built with whatever keys were added.
        JSONObject adj = new JSONObject();
        try {
            adj.put(StringCipher.decode(new byte[]{}, 91), item.getRequestId());
            adj.put(StringCipher.decode(new byte[]{}, 70), item.getPositionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger2.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 167) + adj.toString());
        // The express size is fixed at 500 by 500, the image size comes from initAdSize and the
        // user id is the device serial.
        AdSlot.Builder builder = new AdSlot.Builder()
                //激励视频广告位id
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500f, 500f)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getDeviceSerial())
                .setMediaExtra(adj.toString())
                //视频播放方向
                .setOrientation(orientation)
                //加载类型
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // When this config value is empty or absent the prime-rit step is skipped; malformed JSON
        // or a missing first int key throws JSONException, caught at the outer catch, so the slot
        // is built without it.
        String ecpmDetail = item.getConfigValue(StringDecoder.decode(new byte[]{}, 33));
        if (!TextUtils.isEmpty(ecpmDetail)) {
            try {
                JSONObject model = new JSONObject(ecpmDetail);
                int modelSend = model.getInt(StringCipher.decode(new byte[]{}, 98));
                // The retry count falls back to 0 when its key is missing, because the inner catch
                // lets the flag check continue.
                int modelRetryCount = 0;
                try {
                    modelRetryCount = model.getInt(StringCipher.decode(new byte[]{}, 46));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (modelSend == 1) {
                    if (primeRit == null) {
                        primeRit = item.getCodeId();
                    }
                    // Short-circuiting means the counter only advances for bidding items with a
                    // nonzero retry count; with a count of 3, the first two bidding loads raise it
                    // to 1 and 2 and skip, and the third reaches 3, applies the prime rit and
                    // resets it.
                    if (modelRetryCount == 0 || !item.isBidding() || ++loadRetryCount >= modelRetryCount) {
                        if (item.isBidding()) {
                            Logger2.debug(HeadlineAdapter.TAG,item.getPositionName() + StringCipher.decode(new byte[]{}, 104) + modelRetryCount);
                        }

                        builder.setPrimeRit(primeRit);
                        // The config value must parse as an integer, since Integer.valueOf throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        builder.setAdloadSeq(Integer.valueOf(item.getConfigValue(StringCipher.decode(new byte[]{}, 44))));
                        Logger2.debug(HeadlineAdapter.TAG, StringCipher.decode(new byte[]{}, 220)+ primeRit + StringCipher.decode(new byte[]{}, 109) + item.getConfigValue(StringCipher.decode(new byte[]{}, 251)));
                        loadRetryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adslot = builder.build();
        //获取TTAdNative对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A fresh TTAdNative is created from the application context on every load.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(AdOverlayManager.getInstance().getApplication());
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adslot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 223) + message);
                // The SDK's numeric error code is passed on to the item as a string.
                item.onLoadFailed(String.valueOf(code),message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                Logger2.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 177));
                // Non-bidding items are ready as soon as the video is cached; bidding items wait
                // for onWin from the bidding callback before onAdReady.
                if (!item.isBidding()) {
                    item.onAdReady();
                    return;
                }
                if (ad == null) {
                    item.onLoadFailed("",StringDecoder.decode(new byte[]{}, 16));
                }else {
                    item.setBiddingCallback(new AdItem.AdItemCallback() {
                        @Override
                        public void onFail() {
                            // On a lost bid, a loss is reported with a randomized-up price from
                            // the stored ad's media extra, then the index is dropped even when no
                            // ad was stored.
                            if (rewardVideoAds.get(item.getAdIndex()) != null) {
                                rewardVideoAds.get(item.getAdIndex()).loss((double) AdConfigCache.randomizeUp((Integer) rewardVideoAds.get(item.getAdIndex()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 214))), StringCipher.decode(new byte[]{}, 227), null);
                            }
                            rewardVideoAds.remove(item.getAdIndex());
                        }

                        @Override
                        public void onWin() {
                            item.onAdReady();
                        }
                    });
                    // The bid price is read as an Integer from the ad's media extra; without the
                    // checked entry the item fails to load instead of bidding.
                    if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 177)) != null) {
                        item.onBidPrice((Integer) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 22)));
                    } else {
                        item.onLoadFailed("", StringCipher.decode(new byte[]{}, 206));
                    }
                }

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger2.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 155) + item.getAdIndex());
                // One media extra string is copied onto the item only when the ad, its map and
                // that value are all present.
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 233)))) {
                    item.putExtra(StringCipher.decode(new byte[]{}, 92), (String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 78)));
                }
                item.onLoaded();
                // The event carries the media extra price for bidding items and the item's own
                // fixed price otherwise.
                Inspent.tjEvent(item,item.isBidding()?ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 36)) + "":item.getPrice() + "");
                // showAd, releaseAd and the bidding fail handler all find the ad through this
                // entry.
                rewardVideoAds.put(item.getAdIndex(), ad);
                assert ad != null;
                // Listens only to the play-again video: show and click go to the play-again hooks,
                // and completion or a positive verify marks play-again as rewarded without
                // touching the rewarded field.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdShow() {
                        Logger2.log(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 207));
                        item.onPlayAgainShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.log(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 141));
                        item.onPlayAgainClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.log(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 209));
                        item.setPlayAgainRewarded(true);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logger2.log(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 30));
                        if (rewardVerify) {
                            item.setPlayAgainRewarded(true);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });
            }
        });
    }

    @Override
    public void showAd(final AdItem item, ActivityBridge activityBridge) {
        final TTRewardVideoAd rewardAd = rewardVideoAds.get(item.getAdIndex());
        if (item.isBidding() && rewardAd != null) {
            // The win is reported before the null and activity checks, so a bidding ad counts as
            // won even if it is then not shown.
            rewardAd.win((double) AdConfigCache.randomizeDown((Integer) rewardAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 103))));
        }

        // In the first two branches only a warning is logged and the item receives no callback.
        if (rewardAd == null) {
            Logger2.warn(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 96));
        } else if (activityBridge == null || activityBridge.getActivity() == null) {
            Logger2.warn(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 251));
        } else {
            Logger2.warn(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 221));
            //设置激励视频广告的交互回调
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    item.onShow();
                    Inspent.tjShowEvent(item);
                    Logger2.debug(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 156));
                    IniConfig.sendReport(item.getReportData());

                }

                @Override
                public void onAdVideoBarClick() {
                    Logger2.debug(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 6) + rewardAd.getInteractionType());
                    // Interaction type 3 additionally shows a toast before the click is forwarded.
                    if (rewardAd.getInteractionType() == 3) {
                        Toast.makeText(AdOverlayManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 126), Toast.LENGTH_SHORT).show();
                    }
                    item.onClick();
                }

                @Override
                public void onAdClose() {
                    Logger2.log(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 252));
                    //视频关闭才进行激励
                    if (rewarded) {
                        item.onRewarded();
                        rewarded = false;
                    } else {
                        item.onRewardFailed("",StringDecoder.decode(new byte[]{}, 200));
                    }
                    // Removal happens before onClose, so a load triggered from onClose for the
                    // same index is not removed afterwards.
                    rewardVideoAds.remove(item.getAdIndex());
                    item.onClose();
                }

                //视频播放完毕的回调
                @Override
                public void onVideoComplete() {
                    // Completion alone is enough for a reward at close, even without a verify
                    // callback.
                    rewarded = true;
                    Logger2.log(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 189));
                }

                @Override
                public void onVideoError() {
                    Logger2.log(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 79));
                }

                //奖励通知
                @Override
                public void onRewardVerify(boolean rewardVerify,
                                           int rewardAmount,
                                           String rewardName,
                                           int errorCode,
                                           String errorMsg) {
                    Logger2.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 27) + rewardVerify + StringDecoder.decode(new byte[]{}, 145) + rewardAmount + StringDecoder.decode(new byte[]{}, 202) + rewardName);
                    // Overwrites rather than ORs the flag, so a false verify after completion
                    // cancels the reward; onRewardVerified is called either way.
                    rewarded = rewardVerify;
                    item.onRewardVerified();
                }

                @Override
                public void onSkippedVideo() {
                    Logger2.debug(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 61));
                    //未获得奖励时Toast提醒
                    if (!rewarded) {
                        item.onRewardFailed("",StringCipher.decode(new byte[]{}, 219));
                        Toast.makeText(AdOverlayManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 93), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    Logger2.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 133) + isRewardValid + StringCipher.decode(new byte[]{}, 163) + rewardType);
                }
            });
            // Download events are only logged; no item callback depends on them.
            rewardAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger2.debug(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 156));
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Logger2.log(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 36) + appName + StringCipher.decode(new byte[]{}, 108) + fileName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Logger2.debug(HeadlineAdapter.TAG,StringCipher.decode(new byte[]{}, 163) + appName + StringDecoder.decode(new byte[]{}, 102) + fileName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }
            });
            //展示广告
            AdSdkManager.getManager().getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardAd.showRewardVideoAd(AdSdkManager.getManager().getTopActivity());
                }
            });
        }
    }

    @Override
    public void releaseAd(AdItem item) {
        // Bidding items report a loss with a randomized-up price before removal; non-bidding items
        // are just removed.
        if (item.isBidding() && rewardVideoAds.get(item.getAdIndex()) != null) {
            rewardVideoAds.get(item.getAdIndex()).loss((double) AdConfigCache.randomizeUp((Integer) rewardVideoAds.get(item.getAdIndex()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 49))), StringCipher.decode(new byte[]{}, 193), null);
        }
        rewardVideoAds.remove(item.getAdIndex());
    }

    @Override
    public void initAdSize() {
        // Width and height come from the application's screen size, the first and second values of
        // the pair.
        IntPair screenSize = app.assets.archive.DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getApplication());
        imageWidth = screenSize.getFirst();
        imageHeight = screenSize.getSecond();
    }

    @Override
    public void removeAd(AdItem item) {
        // Drops the entry without any win or loss report, unlike releaseAd.
        rewardVideoAds.remove(item.getAdIndex());
    }
}
