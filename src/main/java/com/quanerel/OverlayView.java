package com.quanerel;

import android.content.Context;
import android.view.View;

/** A view laid over an ad's content (not one of the ad's clickable views). */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
