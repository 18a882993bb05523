// Stand-in for the ad SDK's click and long-click callbacks of an ad view.
package com.kwad.sdk.widget;

import android.view.View;

public interface ClickListener {
    void onFullScreenClick(View v);

    default void onFullScreenLongClick(View v) {
    }
}
