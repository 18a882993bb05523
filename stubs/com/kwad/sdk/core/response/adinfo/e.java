// Stand-in for the bundled ad SDK's template checks that the rewarded close flow calls under these names:
// whether the ad still has a task to do before its reward. The plain default: it has none.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    private e() {
    }

    public static boolean k(AdTemplate adTemplate, boolean taskRequired) {
        return false;
    }

    public static boolean O(AdTemplate adTemplate) {
        return false;
    }
}
