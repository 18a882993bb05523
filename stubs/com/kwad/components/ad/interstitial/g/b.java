// Stand-in for the bundled ad SDK's interstitial helper that its screen state releases under this name (vw) when
// the screen goes. It holds nothing here.
package com.kwad.components.ad.interstitial.g;

public class b {
    public void vw() {
    }
}
