// Stand-in for the bundled ad SDK's view helper that the interstitial screen state calls under this name (k):
// whether the view is there and, with needShown, shown.
package com.kwad.sdk.utils;

import android.view.View;

public final class bz {
    private bz() {
    }

    public static boolean k(View view, boolean needShown) {
        return view != null && (!needShown || view.isShown());
    }
}
