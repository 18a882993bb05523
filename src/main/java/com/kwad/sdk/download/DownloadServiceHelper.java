/*
 * Sends commands to DownloadService by starting it with an Intent whose int extra picks the
 * action: 1 to start a download, 2 to cancel one, 4 to report an installed package. Each call also
 * carries the download id, plus the request or package name where needed. Each method catches any
 * exception from building or starting the intent. startDownload prints the stack trace, while the
 * other two drop it silently, so callers never learn whether the command was delivered.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

public final class DownloadServiceHelper {
    public static void cancelDownload(Context context, String downloadId) {
        Logger2.d(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 238));

        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 236), 2);
            intent.putExtra(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 165), downloadId);
            // startService can throw, for example IllegalStateException when the system refuses a
            // background service start; the empty catch hides that.
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startDownload(Context context, String downloadId, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 50), 1);
            intent.putExtra(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 121), downloadId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 202), downloadRequest);
            // The request travels as an Intent extra, so the service receives its own copy rather
            // than the caller's object.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void notifyInstalled(Context context, String downloadId, String packageName) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 7));

        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 140), 4);
            intent.putExtra(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 246), downloadId);
            intent.putExtra(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 136), packageName);
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }
}
