// Stand-in for the bundled ad SDK's download listener with nothing to do in each state, to override what is needed.
package com.kwad.sdk.core.download.listener;

import com.kwad.sdk.core.download.deeplink.AppDownloadListener;

public class DownloadListenerAdapter extends AppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadStarted() {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onInstalled() {
    }
}
