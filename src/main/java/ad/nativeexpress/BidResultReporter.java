/*
 * Tells ad SDK objects held in a SparseArray whether they lost or won a bid. Both methods look up
 * the object stored under the AdItem's id and write two debug lines. Only when the item is valid
 * do they pick a branch, by comparing the object's simple class name with decoded strings, and
 * cast it to SplashAD, UnifiedInterstitialAD, UnifiedBannerView, NativeExpressADView or
 * RewardVideoAD. reportLoss sends a loss notification priced from the object's eCPM after
 * AdConfigCache.randomizeUp, while reportWin sends a win notification with the eCPM itself. The
 * class holds no fields, so calls share no state and can come in any order.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.chi.lp.ByteStrings;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.box.util.AdConfigCache;
import ad.text.codec.impl.core.util.StringDecoder;

public class BidResultReporter {
    public BidResultReporter() {
    }

    /**
     * Sends a loss notification to the ad object stored under adItem's id. It does nothing when
     * adItem is null or the array has no entry for that id, so callers may pass items whose ad
     * never loaded.
     */
    public void reportLoss(SparseArray ads, AdItem adItem) {
        int adGroupId;
        if (adItem != null) {
            adGroupId = adItem.getId();
            Object entity = ads.get(adGroupId);
            // Returning here keeps the getClass calls below from running on a null entity.
            if (entity == null) {
                return;
            }
            // The first debug line names the entity by its simple class name and the second by its
            // fully qualified name, so the log shows which type reached this point even when the
            // item turns out to be invalid.
            String desc = adItem.getName() + StringDecoder.decode(new byte[]{}, 87) + entity.getClass().getSimpleName();
            Logger2.debug(ByteStrings.decode(new byte[]{}, 246), desc);
            desc = adItem.getName() + StringDecoder.decode(new byte[]{}, 236) + entity.getClass().getName();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 124), desc);
            // Invalid items are logged above but get no notification.
            if (adItem.isValid() && entity != null) {
                String className = entity.getClass().getSimpleName();

                SplashAD splashAD2;
                int randomUp;
                String logContent;
                NativeExpressADView bannerViewAppr2;
                // Branches match on getSimpleName, so a subclass of one of these SDK types has a
                // different simple name and falls through to the final else instead of being cast.
                if (className.equals(StringDecoder.decode(new byte[]{}, 62))) {
                    Logger2.log(ByteStrings.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 17));
                    splashAD2 = (SplashAD)entity;
                    // The reported price is the object's eCPM passed through
                    // AdConfigCache.randomizeUp, not the raw eCPM. Every loss branch does it this
                    // way, with 1 as the second argument and a decoded string as the third.
                    randomUp = AdConfigCache.randomizeUp(splashAD2.getECPM());
                    logContent = ByteStrings.decode(new byte[]{}, 178);
                    splashAD2.sendLossNotification(randomUp, 1, logContent);
                } else if (className.equals(ByteStrings.decode(new byte[]{}, 19))) {
                    Logger2.log(StringDecoder.decode(new byte[]{}, 37), ByteStrings.decode(new byte[]{}, 83));
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD)entity;
                    randomUp = AdConfigCache.randomizeUp(interstitialAD.getECPM());
                    logContent = ByteStrings.decode(new byte[]{}, 196);
                    interstitialAD.sendLossNotification(randomUp, 1, logContent);
                } else if (className.equals(StringDecoder.decode(new byte[]{}, 21))) {
                    UnifiedBannerView bannerView2 = (UnifiedBannerView)entity;
                    randomUp = AdConfigCache.randomizeUp(bannerView2.getECPM());
                    logContent = ByteStrings.decode(new byte[]{}, 171);
                    bannerView2.sendLossNotification(randomUp, 1, logContent);
                    // The banner and native express branches log after notifying, while the
                    // splash, interstitial and reward branches log before.
                    logContent = ByteStrings.decode(new byte[]{}, 241);
                    String logMessage = ByteStrings.decode(new byte[]{}, 87);
                    Logger2.log(logContent, logMessage);
                } else if (className.equals(StringDecoder.decode(new byte[]{}, 131))) {
                    bannerViewAppr2 = (NativeExpressADView)entity;
                    randomUp = AdConfigCache.randomizeUp(bannerViewAppr2.getECPM());
                    logContent = StringDecoder.decode(new byte[]{}, 186);
                    bannerViewAppr2.sendLossNotification(randomUp, 1, logContent);
                    logContent = ByteStrings.decode(new byte[]{}, 32);
                    String logMessage = StringDecoder.decode(new byte[]{}, 196);
                    Logger2.log(logContent, logMessage);
                } else if (className.equals(ByteStrings.decode(new byte[]{}, 44))) {
                    Logger2.log(ByteStrings.decode(new byte[]{}, 168), ByteStrings.decode(new byte[]{}, 66));
                    RewardVideoAD rewardVideoAD = (RewardVideoAD)entity;
                    int i = AdConfigCache.randomizeUp(rewardVideoAD.getECPM());
                    logContent = ByteStrings.decode(new byte[]{}, 168);
                    rewardVideoAD.sendLossNotification(i, 1, logContent);
                } else {
                    // An entity of any other class is only logged with its simple name, and no
                    // notification is sent.
                    logContent = StringDecoder.decode(new byte[]{}, 117) + entity.getClass().getSimpleName();
                    Logger2.log(StringDecoder.decode(new byte[]{}, 13), logContent);
                }

            }
        }
    }

    /**
     * Mirrors reportLoss for the winning ad, with the same null, missing-entry and validity
     * guards. It reports the object's own eCPM unchanged and logs nothing in the matched branches.
     */
    public void reportWin(SparseArray captureAds, AdItem adItem) {
        int adGroupId;
        if (adItem != null) {
            adGroupId = adItem.getId();
            Object entity = captureAds.get(adGroupId);
            if (entity == null) {
                return;
            }
            String desc = adItem.getName() + ByteStrings.decode(new byte[]{}, 106) + entity.getClass().getSimpleName();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 180), desc);
            desc = adItem.getName() + StringDecoder.decode(new byte[]{}, 37) + entity.getClass().getName();
            Logger2.debug(ByteStrings.decode(new byte[]{}, 189), desc);
            if (adItem.isValid() && entity != null) {
                String className = entity.getClass().getSimpleName();

                SplashAD bannerViewAppr22;
                // Each branch casts the entity to the SDK type it matched and calls
                // sendWinNotification with that object's getECPM value, so the win price is
                // whatever the SDK object reports.
                if (className.equals(ByteStrings.decode(new byte[]{}, 135))) {
                    bannerViewAppr22 = (SplashAD)entity;
                    bannerViewAppr22.sendWinNotification(bannerViewAppr22.getECPM());
                } else if (className.equals(ByteStrings.decode(new byte[]{}, 195))) {
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD)entity;
                    interstitialAD.sendWinNotification(interstitialAD.getECPM());
                } else if (className.equals(StringDecoder.decode(new byte[]{}, 96))) {
                    UnifiedBannerView bannerView5 = (UnifiedBannerView)entity;
                    bannerView5.sendWinNotification(bannerView5.getECPM());
                } else if (className.equals(ByteStrings.decode(new byte[]{}, 67))) {
                    NativeExpressADView nativeExpressView = (NativeExpressADView)entity;
                    nativeExpressView.sendWinNotification(nativeExpressView.getECPM());
                } else if (className.equals(ByteStrings.decode(new byte[]{}, 99))) {
                    RewardVideoAD rewardVideoAD = (RewardVideoAD)entity;
                    rewardVideoAD.sendWinNotification(rewardVideoAD.getECPM());
                } else {
                    // Unmatched classes are only logged, as in reportLoss.
                    String msg2 = ByteStrings.decode(new byte[]{}, 2) + entity.getClass().getSimpleName();
                    Logger2.log(ByteStrings.decode(new byte[]{}, 21), msg2);
                }

            }
        }
    }

}
