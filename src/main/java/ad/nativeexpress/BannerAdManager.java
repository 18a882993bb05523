/*
 * Manages banner ads for ad items, keyed by each item's id: loadBanner creates and loads a
 * UnifiedBannerView and parks it in banners, showBanner wraps that view in a white container,
 * shows it through an ActivityBridge and moves the item from banners to layouts, and destroyBanner
 * undoes both. Bidding items load first and report their eCPM when the ad arrives; the item's
 * callback then reports a win or a loss. Non-bidding items load only when shown. The SDK listener
 * drives reporting (errors, exposure, clicks), and closing the ad destroys it.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.assets.archive.Logger2;
import app.toast.AdLifecycleHelper;
import app.toast.DensityUtils;
import app.notice.xml.RemoteConfig2;
import app.text.codec.bytes.decoder.ByteStringDecoder;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdManager extends BidResultReporter {

    /**
     * The view most recently created by loadBanner; the listener reads the APK info URL and extra
     * info from this field.
     */
    private UnifiedBannerView bannerView;
    /**
     * Containers already on screen, keyed by item id; destroyBanner detaches them.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Loaded views not yet shown, keyed by item id; showBanner removes the entry once the view
     * sits in a container.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Centers the banner at a 6.4:1 aspect ratio. For a 1080 px wide screen, a line count of 0
     * gives 540 x round(84.375) = 84 px; otherwise it gives 1080 x round(168.75) = 169 px.
     */
    private FrameLayout.LayoutParams buildLayoutParams(Activity activity) {
        int screenW;
        Point pt = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(pt);
        screenW = pt.x;
        FrameLayout.LayoutParams flp;
        if (RemoteConfig2.getInstance().getLineCount() == 0) {
            flp = new FrameLayout.LayoutParams(screenW / 2, Math.round(1.0f * screenW / 6.4f / 2f));
        } else {
            flp = new FrameLayout.LayoutParams(screenW, Math.round(1.0f * screenW / 6.4f));
        }
        flp.gravity = Gravity.CENTER;
        return flp;
    }

    /**
     * The view is stored under the item id before loadAD, so bidding callbacks and showBanner can
     * find it by id.
     */
    private void loadBanner(final AdItem item) {
        bannerView = new UnifiedBannerView(AdOverlayManager.getInstance().getActivity(), item.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Non-bidding failures are reported as errors, while bidding failures are reported
                // as failed bids.
                if (!item.isBidding()) {
                    Logger2.debugWithStack(ByteStringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 0) + adError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, 38) + adError.getErrorMsg());
                    item.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 246), ByteStringDecoder.decode(new byte[]{}, 210) + item.getLoadCount() + adError.getErrorCode() + ByteStringDecoder.decode(new byte[]{}, 244) + adError.getErrorMsg());
                    item.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Logger2.debugWithStack(ByteStringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 161));

                String apkInfoUrl = bannerView.getApkInfoUrl();
                // When the SDK's extra info carries a non-empty value, it is copied into the item.
                // Non-bidding items report with their own price here; bidding items report below
                // with the view's eCPM.
                if (bannerView != null && bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String) bannerView.getExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 124)))) {
                    item.putExtra(ByteStringDecoder.decode(new byte[]{}, 34), (String) bannerView.getExtraInfo().get(ByteStringDecoder.decode(new byte[]{}, 84)));
                    Logger2.debugWithStack(ByteStringDecoder.decode(new byte[]{}, 94), ByteStringDecoder.decode(new byte[]{}, 3) + apkInfoUrl);
                    if (!item.isBidding()) ReportUploader.submitReport(item, apkInfoUrl, "" + item.getPrice());
                }

                // For bidding, the eCPM is the bid, and a missing view or an eCPM of -1 counts as
                // a failed bid.
                if (item.isBidding()) {
                    final UnifiedBannerView banner = banners.get(item.getId());
                    if (banner == null) {
                        item.reportFailure("", ByteStringDecoder.decode(new byte[]{}, 167));
                    } else {
                        ReportUploader.submitReport(item, apkInfoUrl, "" + banner.getECPM());
                        // The callback is registered before the eCPM is reported, so the win or
                        // loss that follows has a handler.
                        item.setCallback(new AdItem.AdItemCallback() {
                            @Override
                            public void onWin() {
                                Logger2.debugWithStack(ByteStringDecoder.decode(new byte[]{}, 106), ByteStringDecoder.decode(new byte[]{}, 153));
                                item.reportWin();
                            }

                            @Override
                            public void onFail() {
                                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 167), ByteStringDecoder.decode(new byte[]{}, 75));
                                reportLoss(banners, item);
                            }
                        });
                        if (banner.getECPM() == -1) {
                            item.reportFailure("", ByteStringDecoder.decode(new byte[]{}, 34));
                        } else {
                            item.reportEcpm(banner.getECPM());
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 41), ByteStringDecoder.decode(new byte[]{}, 224) + item.getIndex());
                item.reportExposure();
                // Reports are flushed only after the exposure is recorded; the item is then marked
                // as shown.
                ReportUploader.flushReports(item);
                item.markShown();
            }

            @Override
            public void onADClosed() {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 101));
                // Closing tears down both the container and the item.
                destroyBanner(item);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
                Logger2.debugWithStack(ByteStringDecoder.decode(new byte[]{}, 64), ByteStringDecoder.decode(new byte[]{}, 182));
                item.reportClick();
            }
        });
        banners.put(item.getId(), bannerView);
        // A refresh interval of 0 is set before loadAD so that it applies to this load.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void requestBanner(AdItem item) {
        reportLoss(banners, item);
    }

    public void showBanner(AdItem item, ActivityBridge activityBridge) {
        // Without a live activity there is nowhere to attach the view, so the item gets an error
        // and nothing is shown.
        if (activityBridge == null || activityBridge.getActivity() == null) {
            item.reportError("", StringDecoder.decode(new byte[]{}, 251));
            Logger2.debug(StringDecoder.decode(new byte[]{}, 183), ByteStringDecoder.decode(new byte[]{}, 90));
            return;
        }
        // Non-bidding items load at show time; bidding items already hold a loaded view in banners
        // from refreshBanner.
        if (!item.isBidding()) loadBanner(item);
        else reportWin(banners, item);
        FrameLayout mBannerContainer = new FrameLayout(activityBridge.getActivity());
        mBannerContainer.setBackgroundColor(Color.WHITE);
        mBannerContainer.setId(R.id.m8);
        // The view is taken from banners under the item id and sized by buildLayoutParams.
        mBannerContainer.addView(banners.get(item.getId()),
                buildLayoutParams(activityBridge.getActivity()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(AdOverlayManager.getInstance().getApplication(), 50.0f));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activityBridge.showInView(mBannerContainer, ByteStringDecoder.decode(new byte[]{}, 196));
        // After this step, destroyBanner finds the view through layouts only, so its destroy call
        // covers only views that were never shown.
        banners.remove(item.getId());
        layouts.put(item.getId(), mBannerContainer);
    }

    public void destroyBanner(AdItem item) {
        AdLifecycleHelper.detachView(layouts.get(item.getId()));
        layouts.remove(item.getId());
        // Only views still waiting in banners are destroyed here, and the item is released either
        // way.
        if (banners.get(item.getId()) != null) banners.get(item.getId()).destroy();
        item.release();
    }

    public void refreshBanner(AdItem item) {
        // Bidding items load ahead of the auction, while non-bidding items go straight to
        // reportWin.
        if (item.isBidding()) loadBanner(item);
        else item.reportWin();
    }

}
