// Stand-in for the bundled ad SDK's listener of an app-download ad's download state.
package com.kwad.sdk.core.download.deeplink;

public abstract class AppDownloadListener {
    public abstract void onIdle();

    public abstract void onDownloadStarted();

    public abstract void onProgressUpdate(int progress);

    public void onPaused(int progress) {
    }

    public abstract void onDownloadFinished();

    public abstract void onDownloadFailed();

    public abstract void onInstalled();
}
