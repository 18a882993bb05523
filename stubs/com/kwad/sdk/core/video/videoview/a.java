// Stand-in for the bundled ad SDK's video view: the platform's VideoView, whose duration and play position the
// interstitial screen reports.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.VideoView;

public class a extends VideoView {
    public a(Context context) {
        super(context);
    }
}
