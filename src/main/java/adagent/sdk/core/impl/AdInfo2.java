package adagent.sdk.core.impl;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;

/** The Kuaishou splash agent; its shared instance shows the launch splash, which a click closes. */
public class AdInfo2 extends AdAgent {
    private static final AdInfo2 INSTANCE = new AdInfo2();

    public static AdInfo2 getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK with the network's app key, then loads and shows the splash of that slot. */
    public void init(String adNetworkName, String adNetworkAppKey, String posId) {
        AdOverlayManager host = AdOverlayManager.getInstance();
        AdManager.init(host.getApplication(), adNetworkAppKey);
        AdItem adItem = host.getAdItemByCode(posId);
        if (adItem == null) {
            adItem = new AdItem("", posId, posId, adNetworkName);
            host.addAdItem(adItem);
        }
        load(adItem);
        open(adItem, host);
    }

    @Override
    protected void onClick(AdItem adItem) {
        super.onClick(adItem);
        close(adItem);
    }
}
