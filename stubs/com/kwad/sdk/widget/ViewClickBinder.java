// Stand-in for the ad SDK's binding of a view's clicks and long clicks to a ClickListener.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class ViewClickBinder {
    public ViewClickBinder(View view, final ClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(listener::onFullScreenClick);
        view.setOnLongClickListener(v -> {
            listener.onFullScreenLongClick(v);
            return true;
        });
    }

    public ViewClickBinder(Context context, View view, ClickListener listener) {
        this(view, listener);
    }
}
