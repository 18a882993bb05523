package ad.banner;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;

/**
 * Base of the network's loaders: the steps an adapter may ask of one ad. A loader overrides the steps it
 * takes; the others do nothing.
 */
public class PluginStub {

    public void loadAd(AdItem item) {
    }

    public void prepare(AdItem item) {
    }

    public void showAd(AdItem item, ActivityBridge bridge) {
    }

    public void show(AdItem item, ActivityBridge bridge) {
    }

    public void releaseAd(AdItem item) {
    }

    public void removeAd(AdItem item) {
    }

    public void notifyLoss(AdItem item) {
    }

    public void onAdIgnored(AdItem item) {
    }

    public void initAdSize() {
    }
}
