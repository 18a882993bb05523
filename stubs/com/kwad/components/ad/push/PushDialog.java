// Stand-in for the bundled ad SDK's floating push-ad view (ad UI, not rebuilt): it holds the pushed ad, shows
// once, and tells its callback when it is shown and dismissed.
package com.kwad.components.ad.push;

import android.content.Context;

import com.kwad.components.ad.base.callback.ShowCallback;
import com.kwad.sdk.core.response.model.AdTemplate;

public class PushDialog {
    private final Context context;
    private final AdTemplate adTemplate;
    private ShowCallback callback;

    public PushDialog(Context context, AdTemplate adTemplate) {
        this.context = context;
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public boolean canShow() {
        return context != null && adTemplate != null && callback == null;
    }

    public void show(ShowCallback callback) {
        this.callback = callback;
        callback.onShow();
    }

    public void dismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
