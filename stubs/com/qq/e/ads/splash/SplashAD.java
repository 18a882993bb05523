// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;
    private ViewGroup pendingContainer;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener);
    }

    public void fetchAdOnly() {
        AdError failure = takeFailure();
        post(() -> {
            if (failure != null) {
                listener.onNoAD(failure);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            if (pendingContainer != null) showAd(pendingContainer);
        });
    }

    /** Puts the plain ad (its position id on a grey card) into the container, once loaded; a click on it clicks and dismisses. */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            pendingContainer = container;
            return;
        }
        pendingContainer = null;
        TextView view = new TextView(container.getContext());
        view.setText(posId);
        view.setBackgroundColor(0xFF555555);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            listener.onADClicked();
            listener.onADDismissed();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(5000);
    }
}
