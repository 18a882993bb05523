/*
 * Reacts to the SDK dislike dialog of a banner: picking a reason removes the banner through the
 * manager, and opening the dialog reports a display on the ad item.
 */
package ad.banner;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    private final NativeAdLoadListener listener;
    public DislikeCallback( NativeAdLoadListener listener) {
        this.listener = listener;
    }
    @Override
    public void onSelected(int i, String s, boolean b) {
        // Removal hides the item, detaches its container and clears the manager's loading flag.
        listener.manager.removeAd(listener.adItem);
    }

    @Override
    public void onCancel() {
        //点击取消按钮后的回调，若提前触发展示逻辑，可在此停止展示，否则可不处理。
    }

    @Override
    public void onShow() {
        //点击展示后的回调，若因dislike逻辑对广告做了移除处理，在此可不处理。
        listener.adItem.reportShow();
    }

}
