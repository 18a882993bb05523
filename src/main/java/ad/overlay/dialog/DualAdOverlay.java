/*
 * Builds one NativeAdView2 for each native ad of a group and drives them as one AdController.
 * showAd shows every member through the same bridge, a click goes to the first member, and the
 * first close closes all members and tells the listener once.
 */
package ad.overlay.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ads.banner.view.AdController;
import ads.banner.view.OnCloseListener;
import app.ad.view.AdClickTypes;
import app.ad.view.NativeAdData;

/**
 * The two ads of one group shown together, each in the overlay template; they show and close as a pair.
 */
public class DualAdOverlay implements AdController {
    private final List<AdController> adViews = new ArrayList<>();
    private OnCloseListener closeListener;
    private boolean closed;

    public DualAdOverlay(Context context, String groupId) {
        for (AdItem item : AdOverlayManager.getInstance().getAdItemsByGroup(groupId)) {
            AdClickTypes ad = AdOverlayManager.getInstance().getAdClickTypes(item);
            // Items whose ad is not NativeAdData are skipped, so a group can yield fewer views
            // than items, or none; then showAd draws nothing and onClick does nothing.
            if (ad instanceof NativeAdData) {
                AdController adView = new NativeAdView2(context, (NativeAdData) ad);
                adView.setOnCloseListener(this::closeAd);
                adViews.add(adView);
            }
        }
    }

    @Override
    public void showAd(ActivityBridge activityBridge) {
        for (AdController adView : adViews) {
            adView.showAd(activityBridge);
        }
    }

    @Override
    public void closeAd() {
        if (closed) {
            return;
        }
        // The flag is set before the members close, so a member that reports its close through the
        // listener set in the constructor re-enters here and returns at once; each member is
        // closed and the listener told only once.
        closed = true;
        for (AdController adView : adViews) {
            adView.closeAd();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /** A click on the pair goes to its first ad. */
    @Override
    public void onClick() {
        if (!adViews.isEmpty()) {
            adViews.get(0).onClick();
        }
    }
}
