// Stand-in for the bundled ad SDK's interstitial dialog, as its screen state calls it: dismissed after a click
// that closes it, and timing how long it has shown.
package com.kwad.components.ad.interstitial;

import android.app.Dialog;
import android.content.Context;

import com.kwad.sdk.utils.TimerHelper;

public class d_2 extends Dialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public d_2(Context context) {
        super(context);
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }
}
