// Stand-in for the bundled ad SDK's offline-package installer: unpacks a downloaded package into its cache folder.
package com.kwad.sdk.core.webview.cache.download;

import android.content.Context;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.webview.cache2.WebViewCacheFiles;

import java.io.File;

public final class PackageInstaller {
    /** Unzips the package at its file path into the folder named by its md5; true when that worked. */
    public static boolean install(Context context, ApkDownloadInfo info) {
        if (info == null || info.filePath == null || !new File(info.filePath).isFile()) {
            return false;
        }
        try {
            WebViewCacheFiles.unzip(context, info.filePath, WebViewCacheFiles.getDirPath(context, info.md5));
            info.completed = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
