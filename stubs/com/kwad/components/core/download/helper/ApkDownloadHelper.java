// Stand-in for the bundled ad SDK's download helper of an app-download ad, which the reward screen holds for its
// presenters; the downloads themselves go through AdConvertHandler. Its listeners hear the download's state,
// which starts idle.
package com.kwad.components.core.download.helper;

import com.kwad.sdk.core.download.deeplink.AppDownloadListener;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final AdTemplate adTemplate;
    private final List<AppDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public void addListener(AppDownloadListener listener) {
        listeners.add(listener);
        listener.onIdle();
    }

    public void removeListener(AppDownloadListener listener) {
        listeners.remove(listener);
    }
}
