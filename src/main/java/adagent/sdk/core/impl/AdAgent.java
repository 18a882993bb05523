// Stand-in for the Kuaishou ad SDK's load and show, which the app's Kuaishou agents drive (an ad service that is
// not rebuilt): a load answers with one plain ad built from the request (its slot id), an open shows it as a
// placeholder view in the host, a click and a close are reported to the item.
package adagent.sdk.core.impl;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;

/** One Kuaishou ad type's agent: loads, shows, closes and clears the ads of its items. */
public class AdAgent {
    private final HashMap<Integer, View> views = new HashMap<>();

    public void load(AdItem adItem) {
        adItem.onAdReady(adItem.getCodeId());
    }

    public void open(AdItem adItem, ActivityBridge activityBridge) {
        if (adItem.getAdData() == null || activityBridge.getActivity() == null) {
            adItem.onShowFailed("", adItem.getCodeId());
            return;
        }
        TextView view = new TextView(activityBridge.getActivity());
        view.setText(adItem.getCodeId());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFFF6F00);
        view.setOnClickListener(v -> onClick(adItem));
        views.put(adItem.getAdId(), view);
        activityBridge.showInView(view, adItem.getType());
        adItem.onShow();
    }

    protected void onClick(AdItem adItem) {
        adItem.onClick();
    }

    public void close(AdItem adItem) {
        View view = views.remove(adItem.getAdId());
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adItem.onClose();
    }

    public void clear(AdItem adItem) {
        views.remove(adItem.getAdId());
        adItem.release();
    }
}
