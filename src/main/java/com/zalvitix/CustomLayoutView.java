package com.zalvitix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The page header that the content and scroll-page layouts hold; it lays out its children as a frame. */
public class CustomLayoutView extends FrameLayout {
    public CustomLayoutView(Context context) {
        super(context);
    }

    public CustomLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
