// Stand-in for the bundled ad SDK's ad root layout: it keeps where the last touch went down, which click reports carry.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.SdkInfoUtils;

public class AdBaseFrameLayout extends FrameLayout implements com.kwad.sdk.widget.TouchCoordsView {
    private final SdkInfoUtils.SdkInfo touchCoords = new SdkInfoUtils.SdkInfo();

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCoords.downX = event.getX();
            touchCoords.downY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public SdkInfoUtils.SdkInfo getTouchCoords() {
        return touchCoords;
    }
}
