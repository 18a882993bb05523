// Stand-in for the bundled ad SDK's resource texts: the tip shown when a web card could not be shown.
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.R;

public final class ResUtil {
    public static String getTipsText(Context context) {
        return context.getString(R.string.ksad_web_card_failed_tips);
    }
}
