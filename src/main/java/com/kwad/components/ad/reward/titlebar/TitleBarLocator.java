/*
 * Finds the on-screen vertical position of a title TextView inside an activity's content view.
 * getTitleBarY walks the view tree under android.R.id.content with a depth-first search and picks
 * the first TextView whose content description matches a fixed string. It returns that view's top
 * Y in screen coordinates, or -1 when the activity is null or finishing, when the content view is
 * not a ViewGroup, or when no matching TextView exists.
 */
package com.kwad.components.ad.reward.titlebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import guard.runtime.text.codec.strings.StringDecoder;

public final class TitleBarLocator {
    public static int getTitleBarY(Activity activity) {
        if (activity == null || activity.isFinishing()) return -1;
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            final TextView titleView = findTitleView((ViewGroup) view);
            if (titleView != null) return getViewScreenY(titleView);
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getViewScreenY(TextView view) {
        if (view == null) return -1;
        int[] location = new int[2];
        // getLocationOnScreen fills the array as [x, y], so index 1 is the top edge in screen
        // pixels; a view at (0, 120) returns 120.
        view.getLocationOnScreen(location);
        return location[1];
    }

    // Depth-first search for the first TextView marked by its content description.
    private static TextView findTitleView(ViewGroup contentView) {
        if (contentView == null) return null;
        final int childCount = contentView.getChildCount();
        // Children are searched in index order, and a nested group is searched completely before
        // its later siblings, so the first match in that order wins.
        for (int i = 0; i < childCount; i++) {
            final View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                TextView titleView = findTitleView((ViewGroup) childView);
                if (titleView != null) return titleView;
            } else if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (isTitleView(textView)) return textView;
            }
        }
        return null;
    }

    private static boolean isTitleView(TextView view) {
        if (view != null) {
            String desc = StringDecoder.decode(new byte[]{}, 231);
            final CharSequence contentDescription = view.getContentDescription();
            // String.equals matches only when the description is itself a String with the same
            // text. A null description, or one held in another CharSequence type, does not match.
            if (desc.equals(contentDescription)) {
                return true;
            }
        }
        return false;
    }
}
