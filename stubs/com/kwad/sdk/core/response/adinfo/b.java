// Stand-in for the bundled ad SDK's ad-info getters that the reward flow calls under these names:
// each answers the SDK's plain default.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private b() {
    }

    public static boolean cG(AdTemplate adTemplate) {
        return false;
    }

    public static String cD(AdTemplate adTemplate) {
        return "";
    }

    public static int cE(AdTemplate adTemplate) {
        return 0;
    }
}
