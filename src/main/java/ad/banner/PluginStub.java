package ad.banner;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;

/**
 * Base of the per-format ad helpers that a network adapter drives: each step does nothing
 * unless the format's helper overrides it.
 */
public abstract class PluginStub {

    public void prepare(AdItem adItem) {
    }

    public void loadAd(AdItem adItem) {
    }

    public void show(AdItem adItem, ActivityBridge activityBridge) {
    }

    public void showAd(AdItem adItem, ActivityBridge activityBridge) {
    }

    public void notifyLoss(AdItem adItem) {
    }

    public void onAdIgnored(AdItem adItem) {
    }

    public void releaseAd(AdItem adItem) {
    }

    public void removeAd(AdItem adItem) {
    }

    public void initAdSize() {
    }
}
