// Stand-in for the bundled ad SDK's switch of the rewarded screen's interactive task card: no config server is
// reached, and the card is on, as the ad's own task data decides whether it has one.
package com.kwad.sdk.utils;

public final class FeatureSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
