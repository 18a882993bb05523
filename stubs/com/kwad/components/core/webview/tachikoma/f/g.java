// Stand-in for the bundled ad SDK's template (Tachikoma) view holder that the interstitial screen state keeps.
package com.kwad.components.core.webview.tachikoma.f;

public class g {
}
