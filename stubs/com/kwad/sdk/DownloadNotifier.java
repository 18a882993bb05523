// Stand-in for the bundled ad SDK's download-notification callbacks, as its download engine calls them.
package com.kwad.sdk;

import java.io.File;

public interface DownloadNotifier {
    void onInstalled(String path);

    void cancelNotification(int downloadTaskId);

    void showInstallNotification(File apkFile);

    void preloadAppIcon(DownloadTask downloadTask);

    void onDownloadProgress(DownloadTask task);

    void onDownloadCompleted(DownloadTask downloadTask);

    void onDownloadStatusChanged(DownloadTask downloadTask, boolean showRetry);
}
