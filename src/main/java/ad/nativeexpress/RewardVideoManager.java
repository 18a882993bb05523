/*
 * Wraps the ad SDK's rewarded video ads so that each AdItem request is loaded, bid on, shown and
 * closed through SDK callbacks. enqueueAd is the entry point. It loads the item at once unless an
 * ad with the same placement is already held; in that case the item waits in pendingAds until a
 * close or a load error starts it. loadVideoAd creates the ad, stores it in videoAds under the
 * request id and relays listener events to the item. showAdInContext sets currentAd and clears the
 * shared rewarded flag, which later callbacks set and onADClose reads to choose between a rewarded
 * close and a failure.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.codec.TextDecoder;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.assets.archive.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * reportWin and reportLoss come from BidResultReporter and take the whole videoAds map together
 * with the item.
 */
public class RewardVideoManager extends BidResultReporter {

    /**
     * Ads created by loadVideoAd, keyed by AdItem request id; an entry is removed when its ad is
     * shown or fails to load, so the map holds ads still loading or ready to show.
     */
    private final SparseArray<RewardVideoAD> videoAds = new SparseArray<>();
    /**
     * Items held back by enqueueAd because an ad with the same placement id was present; keyed by
     * request id, so enqueuing the same request twice keeps a single entry.
     */
    private final SparseArray<AdItem> pendingAds = new SparseArray<>();

    /**
     * The item last passed to showAdInContext; the show-time callbacks (expose, reward, click,
     * close) report to it rather than to the item that loaded the ad.
     */
    public AdItem currentAd;
    /**
     * One flag shared by every ad in this manager: cleared on each show, set by onReward,
     * onVideoComplete or a matching error message, and read in onADClose.
     */
    private boolean rewarded = false;

    /**
     * 检查传入的 RewardVideoAD 并返回第一个 String 类型字段的值
     * @param rewardVideoAD 需要检查的 RewardVideoAD 对象
     * @return 第一个 String 类型字段的值，如果未找到则返回 null
     */
    private String findStringField(RewardVideoAD rewardVideoAD) {
        try {
            Class<?> clazz = rewardVideoAD.getClass();
            // Only fields declared on the runtime class itself are scanned, not inherited ones,
            // and getDeclaredFields returns them in no particular order; enqueueAd compares the
            // result with a placement id.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // 直接通过字段名称获取 Field 对象
                Field targetField = clazz.getDeclaredField(field.getName());
                // An IllegalAccessException from get ends the whole scan with null rather than
                // moving on to the next field.
                targetField.setAccessible(true);
                Object value = targetField.get(rewardVideoAD);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 83), TextDecoder.decode(new byte[]{}, 214) + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 116) + e.getMessage());
        }
        return null;
    }

    private void loadVideoAd(final AdItem adItem) {
        if (adItem != null) {
            adItem.prepare();
        }
        // The listener captures adItem, so load-time callbacks report to that item, while
        // show-time callbacks use currentAd.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(AdOverlayManager.getInstance().getApplication(), adItem.getPlacementId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 104), TextDecoder.decode(new byte[]{}, 129) + adItem.getRequestId());
                LiteAbstractAD videoAD = videoAds.get(adItem.getRequestId());
                // Copies one extra-info value from the SDK ad into the item, but only when it is a
                // non-empty string.
                if (videoAD != null && videoAD.getExtraInfo() != null && !TextUtils.isEmpty((String) videoAD.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 231)))) {
                    adItem.setExtra(StringDecoder.decode(new byte[]{}, 116),
                            (String) videoAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 26)));
                }
                adItem.markLoaded();
                if (videoAD != null) {
                    String apkInfoUrl = videoAD.getApkInfoUrl();
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 141) + apkInfoUrl);
                    // In bidding mode the report carries the ad's eCPM as text; otherwise it
                    // carries the item's composite id.
                    if (adItem.isBiddingMode()) {
                        ReportUploader.submitReport(adItem, apkInfoUrl, "" + videoAD.getECPM());
                    } else {
                        ReportUploader.submitReport(adItem, apkInfoUrl, "" + adItem.getCompositeId());
                    }
                } else {
                    adItem.reportError("", StringDecoder.decode(new byte[]{}, 101));
                }
            }

            @Override
            public void onVideoCached() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 125) + adItem.getRequestId());
                LiteAbstractAD videoAD = videoAds.get(adItem.getRequestId());
                // A non-bidding item is ready as soon as its video is cached; a bidding item first
                // publishes its eCPM and then waits for the win or fail callback.
                if (adItem.isBiddingMode()) {
                    if (videoAD == null) {
                        adItem.reportError("", TextDecoder.decode(new byte[]{}, 125));
                    } else {
                        adItem.setBidCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onWin() {
                                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 26));
                                adItem.notifyReady();
                            }

                            @Override
                            public void onFail() {
                                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 46), TextDecoder.decode(new byte[]{}, 104));
                                reportLoss(videoAds, adItem);
                            }
                        });
                        // An eCPM of -1 is treated as no bid: the item gets an error instead of a
                        // price.
                        if (videoAD.getECPM() != -1) {
                            adItem.reportEcpm(videoAD.getECPM());
                        } else {
                            adItem.reportError("", TextDecoder.decode(new byte[]{}, 79));
                        }
                    }
                } else {
                    adItem.notifyReady();
                }
            }

            @Override
            public void onADShow() {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 79) + adItem.getRequestId());
            }

            @Override
            public void onADExpose() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 32) + currentAd.getRequestId());
                if (currentAd != null) {
                    currentAd.onExposed();
                    ReportUploader.flushReports(currentAd);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                Logger2.debug(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 59) + map.toString() + StringDecoder.decode(new byte[]{}, 10) + currentAd.getRequestId());
                if (currentAd != null) {
                    currentAd.onRewarded();
                }
            }

            @Override
            public void onADClick() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 199));
                if (currentAd != null) {
                    currentAd.onClick();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 160) + currentAd.getRequestId());
                rewarded = true;
            }

            @Override
            public void onADClose() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 33), TextDecoder.decode(new byte[]{}, 36) + currentAd.getRequestId() + StringDecoder.decode(new byte[]{}, 120) + rewarded);
                // For example, a video closed after onVideoComplete gives onRewardClose and then
                // onFinish; if it is closed early, rewarded stays false, so the item fails and a
                // short toast appears before onFinish.
                if (rewarded) {
                    if (currentAd != null) {
                        currentAd.onRewardClose();
                    }
                } else {
                    if (currentAd != null) {
                        currentAd.onFailed("", StringDecoder.decode(new byte[]{}, 239));
                    }
                    Toast.makeText(AdOverlayManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 165), Toast.LENGTH_SHORT).show();
                }
                if (currentAd != null) {
                    currentAd.onFinish();
                }
                // Closing frees the placement, so the waiting item with the smallest request id
                // (SparseArray keeps its keys sorted) is removed and sent back through enqueueAd.
                if (pendingAds.size() > 0) {
                    AdItem item = pendingAds.valueAt(0);
                    pendingAds.remove(item.getRequestId());
                    enqueueAd(item);
                }
            }

            @Override
            public void onError(AdError adError) {
                Logger2.debug(TextDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 24) + adError.getErrorMsg());
                // Codes 4014 and 4015, or a primary or secondary item, take the show-time path,
                // which reports to currentAd and keeps the ad; any other error is handled as a
                // load failure for adItem.
                if (adError.getErrorCode() == 4015 || adError.getErrorCode() == 4014 || adItem.getKind() == AdItem.KIND_PRIMARY || adItem.getKind() == AdItem.KIND_SECONDARY) {
                    // An error whose message contains this text counts as rewarded, so a later
                    // onADClose ends with a reward.
                    if (adError.getErrorMsg().contains(TextDecoder.decode(new byte[]{}, 201))) {
                        rewarded = true;
                    } else {
                        if (currentAd != null) {
                            currentAd.onFailed("" + adError.getErrorCode(), adError.getErrorMsg());
                        }
                    }
                } else {
                    adItem.reportError("" + adError.getErrorCode(), adError.getErrorMsg());
                    // Removing the failed ad frees its placement, so the next pending item can
                    // load.
                    videoAds.remove(adItem.getRequestId());
                    if (pendingAds.size() > 0) {
                        AdItem item = pendingAds.valueAt(0);
                        pendingAds.remove(item.getRequestId());
                        enqueueAd(item);
                    }
                }
            }

        });

        // Custom data for server-side verification is a JSON object holding the item's user data
        // and timestamp; on a JSON error the trace is printed and whatever was added so far is
        // still sent.
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, 77), adItem.getUserData());
            extraJson.put(TextDecoder.decode(new byte[]{}, 136), adItem.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any Throwable raised while setting the verification options is logged and swallowed, so
        // the ad still loads without them.
        try {
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getDeviceSerial())
                    .setCustomData(extraJson.toString()).build());
        } catch (Throwable e) {
            Logger2.log(TextDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 0));
        }
        Logger2.debug(TextDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 173) + adItem.getRequestId());
        // Stored before loadAD so that the callbacks can look the ad up by request id.
        videoAds.put(adItem.getRequestId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }

    public void showAd(AdItem adItem) {
        // Reports a loss for this item through the base class, using the current videoAds; no ad
        // is displayed here.
        reportLoss(videoAds, adItem);
    }

    public void showAdInContext(AdItem adItem, ActivityBridge activityBridge) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 132), TextDecoder.decode(new byte[]{}, 65) + adItem.getRequestId());
        // Cleared before the checks so that a reward from an earlier show does not carry into this
        // one.
        rewarded = false;
        currentAd = adItem;
        RewardVideoAD videoAD = videoAds.get(adItem.getRequestId());
        // The nested conditional gives the reason for the first check that fails, in this order:
        // no ad, already shown, no bridge, no activity.
        if (videoAD == null || videoAD.hasShown() || activityBridge == null || activityBridge.getActivity() == null) {
            adItem.onFailed("", videoAD == null ?
                    TextDecoder.decode(new byte[]{}, 79) :
                    videoAD.hasShown() ?
                            TextDecoder.decode(new byte[]{}, 56) :
                            activityBridge == null ?
                                    StringDecoder.decode(new byte[]{}, 130) :
                                    activityBridge.getActivity() == null ?
                                            TextDecoder.decode(new byte[]{}, 182) :
                                            StringDecoder.decode(new byte[]{}, 121));
            return;
        }
        // The win is reported while the ad is still in videoAds; the entry is then removed so its
        // placement no longer blocks enqueueAd.
        reportWin(videoAds, adItem);
        videoAds.remove(currentAd.getRequestId());
        videoAD.showAD(activityBridge.getActivity());
    }

    public void enqueueAd(AdItem adItem) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 84), TextDecoder.decode(new byte[]{}, 206) + adItem.getRequestId());
        // Example: an ad for placement P is held under request 3; enqueueAd with a P item of
        // request 8 puts 8 in pendingAds and returns; once ad 3 is shown and closed, 8 is taken
        // from pendingAds and loads.
        if (videoAds.size() >= 1) {
            int count = 0;
            for (int i = 0; i < videoAds.size(); i++) {
                RewardVideoAD videoAD = videoAds.valueAt(i);
                String id = findStringField(videoAD);
                // findStringField may return null, so equals is called on the new item's placement
                // id instead.
                if (adItem.getPlacementId().equals(id)) {
                    Logger2.debug(TextDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 200));
                    count++;
                    pendingAds.put(adItem.getRequestId(), adItem);
                }
            }
            // Any match means the item waits; with no match it loads straight away.
            if (count != 0) {
                return;
            }
            Logger2.debug(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 72));
        }
        loadVideoAd(adItem);
    }

}
