/*
 * Starts a package download and turns the downloader's outcome into DownloadCallback calls and
 * load statistics. onPrepare is called first. The current time is then stored in the info through
 * setFileSize so LoadStatReporter can measure elapsed time, and a start report with state 1 is
 * sent before the task begins. On error the anonymous listener reports a failure and calls
 * onFinish. On completion it calls onSkip for status -3, and otherwise calls onFinish and sends a
 * failure report carrying the status.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

public final class PackageDownloader {
    public interface DownloadCallback {
        void onFinish(ApkDownloadInfo apkDownloadInfo);

        void onPrepare(ApkDownloadInfo apkDownloadInfo);

        void onSkip(ApkDownloadInfo apkDownloadInfo);
    }

    public static void startDownload(final ApkDownloadInfo apkdownloadinfo, @NonNull final DownloadCallback downloadcallback) {
        Logger2.d(ByteStrings.decode(new byte[]{}, 96), ByteStrings.decode(new byte[]{}, 142) + apkdownloadinfo.packageUrl);
        downloadcallback.onPrepare(apkdownloadinfo);
        // Holds a start timestamp, not a size. Both reportHybridLoad methods that take an
        // ApkDownloadInfo subtract it from the current time.
        apkdownloadinfo.setFileSize(System.currentTimeMillis());
        LoadStatReporter.reportHybridLoadSuccess(apkdownloadinfo, 1);
        r.ac(ContextHelper.getApplication());
        r.wV();
        r.ba(apkdownloadinfo.packageUrl).f(apkdownloadinfo).aY(apkdownloadinfo.filePath).bd(true).a(new m() {
            @Override
            public final void a(a_2 task, Throwable th) {
                super.a(task, th);
                LoadStatReporter.reportHybridLoadFailure(apkdownloadinfo, 0, 1, th.getMessage());
                // Unlike the other paths, onFinish here receives the info taken from the task's
                // tag.
                downloadcallback.onFinish((ApkDownloadInfo) task.getTag());
            }


            @Override
            public final void c(a_2 task) {
                super.c(task);
                // -3 is the downloader's completed status
                if (task.vW() == -3) {
                    downloadcallback.onSkip(apkdownloadinfo);
                    return;
                }
                downloadcallback.onFinish(apkdownloadinfo);
                LoadStatReporter.reportHybridLoadFailure(apkdownloadinfo, 0, 1, StringDecoder.decode(new byte[]{}, 232) + task.vW());
            }
        }).start();
    }
}
