// Stand-in for the bundled ad SDK's star rating view: a platform RatingBar showing the given stars.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context) {
        super(context);
    }

    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
