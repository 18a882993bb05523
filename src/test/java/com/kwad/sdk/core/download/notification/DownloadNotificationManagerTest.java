package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import protect.strings.runtime.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationManagerTest {
    @Test
    public void completedDownloadIsKeptForInstallAndItsNotificationCancelsTheTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "game.apk");
        apk.createNewFile();
        DownloadParams params = new DownloadParams();
        params.mAppName = "Game";
        params.mPkgname = "com.example.game";
        DownloadTask task = new DownloadTask(7, apk.getAbsolutePath(), params);
        task.setProgress(40, 100);
        DownloadTaskManager.getInstance().addTask(task);
        DownloadNotificationManager notifier = new DownloadNotificationManager();

        notifier.onDownloadProgress(task);
        task.setProgress(100, 100);
        notifier.onDownloadCompleted(task);
        ShadowLooper.idleMainLooper();
        assertSame(params, DownloadCache.getInstance().getParams(apk.getAbsolutePath()));
        assertSame(params, DownloadCache.getInstance().getParams("com.example.game"));
        assertSame(7, params.mTaskId);

        notifier.showInstallNotification(apk);
        assertNull(DownloadCache.getInstance().getParams(apk.getAbsolutePath()));

        assertNotNull(DownloadTaskManager.getInstance().getTask(7));
        Intent cancel = new Intent(StringDecoder.decode(new byte[]{}, 208)).putExtra(StringDecoder.decode(new byte[]{}, 138), 7);
        new DownloadNotificationManager.NotificationActionReceiver().onReceive(context, cancel);
        assertNull(DownloadTaskManager.getInstance().getTask(7));
    }
}
