// Stand-in for the bundled ad SDK's interstitial video container view.
package com.kwad.components.ad.interstitial.h;

import android.content.Context;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    public d(Context context) {
        super(context);
    }
}
