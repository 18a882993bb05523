// Stand-in for the bundled ad SDK's overlay ad view: a plain card with the ad's description and a
// close control that closes the overlay.
package com.kwad.components.core.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context, AdTemplate adTemplate, final OverlayCallback callback) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView description = new TextView(context);
        description.setBackgroundColor(Color.WHITE);
        description.setTextColor(Color.BLACK);
        description.setPadding(24, 24, 24, 24);
        description.setText(AdInfoUtils.getAdDescription(AdInfoHelper.getAdInfo(adTemplate)));
        addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(24);
        closeView.setPadding(24, 24, 24, 24);
        closeView.setOnClickListener(v -> callback.dismiss());
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
