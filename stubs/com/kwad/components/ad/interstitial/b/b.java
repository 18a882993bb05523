// Stand-in for the bundled ad SDK's interstitial switch that its screen state reads under this name (da): whether
// every click on the card converts the ad. No config server is reached here: the SDK's plain default, off.
package com.kwad.components.ad.interstitial.b;

public final class b {
    private b() {
    }

    public static boolean da() {
        return false;
    }
}
