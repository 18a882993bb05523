/*
 * Turns download lifecycle callbacks into system notifications: progress and status changes get a
 * progress layout, while a finished download and an installed app get an install-style layout.
 * Each callback reads a DownloadTask or cached DownloadParams into a NotificationState, copies it
 * onto a RemoteViews builder, wraps it in a notification, and hands it to a main-looper handler as
 * a message keyed by the task id. The handler limits how often each id is reposted, can cancel
 * before reposting, and posts through postNotification. That method registers a shared receiver
 * once, so the user's cancel and dismiss broadcasts reach the task manager. DownloadCache carries
 * params from the completed callback to the later install and installed callbacks.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.DownloadNotifier;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import protect.strings.runtime.decoder.StringDecoder;

public final class DownloadNotificationManager implements DownloadNotifier {
    /**
     * Runs on the main looper, so every notify call and every read of its per-id timing table
     * happens on one thread.
     */
    private static final Handler handler;
    /**
     * Shared by every instance and created lazily the first time a notification is posted; once
     * set it is never registered again.
     */
    private static NotificationActionReceiver receiver;
    /**
     * Holds weak references, so decoded icons can be garbage collected and are reloaded on demand.
     * Keys are resource names or absolute file paths, both in one map.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache;
    /**
     * Set on the first progress, status or completion callback of this instance, so the two config
     * values below are fetched once and then reused.
     */
    private boolean initialized;
    private boolean supportsPermission;
    private int permissionMode;

    static {
        bitmapCache = new HashMap<>();
        handler = new NotificationHandler();
    }

    {
        initialized = false;
        supportsPermission = false;
        permissionMode = 0;
    }

    /**
     * A cache entry is reused only while its bitmap is still reachable and not recycled; otherwise
     * the drawable is decoded again and replaces the stale entry.
     */
    private static Bitmap loadResourceBitmap(Context context, String iconName) {
        WeakReference weakReference = bitmapCache.get(iconName);
        Bitmap bitmap = weakReference != null ? (Bitmap) weakReference.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            int iconId = ResourceUtils.getDrawableId(context, iconName);
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), iconId);
            bitmapCache.put(iconName, new WeakReference(bitmap));
        }
        return bitmap;
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long size) {
        // Uses decimal megabytes (1000 × 1000 bytes), not 1024-based ones: 2,500,000 bytes gives
        // 2.5f, which is passed to the format pattern.
        float sizeInMB = (float) size / 1000.0F / 1000.0F;
        return String.format(ByteStrings.decode(new byte[]{}, 205), sizeInMB);
    }

    private static void registerReceiver2() {
        // The null check makes registration happen only once per process; later calls return at
        // once.
        if (receiver != null) {
            return;
        }

        receiver = new NotificationActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ByteStrings.decode(new byte[]{}, 123));
        filter.addAction(StringDecoder.decode(new byte[]{}, 98));
        // RECEIVER_NOT_EXPORTED exists from API 33 on and keeps other apps from sending these
        // actions to the receiver; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getAppContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getAppContext().registerReceiver(receiver, filter);
        }
    }

    private static void postNotification(int notificationId, Notification notification) {
        // The receiver is registered before the first notify, so a dismiss or cancel on any posted
        // notification has a listener.
        registerReceiver2();

        NotificationManager notificationManager =
                (NotificationManager) ServiceProvider.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, 91));
        try {
            // Channels are needed from Android O; creating a channel whose id already exists does
            // not reset settings the user has changed, so calling this on every post is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        StringDecoder.decode(new byte[]{}, 68),
                        ByteStrings.decode(new byte[]{}, 114),
                        NotificationManager.IMPORTANCE_DEFAULT);
                //关闭指示灯
                notificationChannel.enableLights(false);
                //震动开关
                notificationChannel.enableVibration(false);
                //禁止声音
                notificationChannel.setSound(null, null);
                //不显示小红点
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The notification id is the download task id, so each task has one notification slot
            // that every update replaces.
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            // Any failure while creating the channel or posting is logged and dropped, so a
            // notification error never reaches the download callbacks.
            Logger2.printStackTrace(e);
        }
    }


    public static String formatSize(long size) {
        return formatMegabytes(size);
    }

    public static void showNotification(int notificationId, Notification notification) {
        postNotification(notificationId, notification);
    }

    /**
     * Returns null only for a null task; otherwise it fills the task's own params object in place
     * when the tag holds one, so later cache lookups share that same instance.
     */
    private static DownloadParams buildParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }

        DownloadParams params;
        final Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            params = (DownloadParams) tag;
        } else {
            params = new DownloadParams();
        }

        // Size, task id and target path are always taken from the live task, overwriting whatever
        // the tag held.
        params.mAppSize = downloadTask.getSmallFileTotalBytes();
        params.mTaskId = downloadTask.getId();
        params.filePath = downloadTask.getTargetFilePath();
        return params;
    }

    /**
     * Same weak-cache lookup as the resource variant, keyed by absolute path so the same icon file
     * is decoded once while its bitmap stays alive.
     */
    private static Bitmap loadFileBitmap(File file) {
        String cacheKey = file.getAbsolutePath();
        WeakReference weakReference = bitmapCache.get(cacheKey);
        Bitmap bitmap = weakReference != null ? (Bitmap) weakReference.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            bitmapCache.put(cacheKey, new WeakReference(bitmap));
        }
        return bitmap;
    }

    @Override
    public final void onInstalled(String path) {
        // Removes the cache entry for the given key before any early return, so the entry is
        // dropped even when no context is available.
        Context context = ServiceProvider.getAppContext();
        DownloadParams params = DownloadCache.getInstance().getParams(path);
        DownloadCache.getInstance().removeParams(path);
        if (context == null) {
            return;
        }
        if (params == null) {
            return;
        }
        // Completion stores the same params under both the APK path and the package name; removing
        // params.filePath clears the other entry too.
        DownloadCache.getInstance().removeParams(params.filePath);
        NotificationState state = NotificationState.createState(params, StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 218));
        InstallNotificationViews builder = InstallNotificationViews.create(context);
        if (builder == null) {
            return;
        }
        updateNotification(context, builder, state);
        PendingIntent pendingIntent = PendingIntentUtils.getLaunchAppIntent(context, params.mPkgname, params.mTaskId);
        // arg1 1 posts it without the interval check, and arg2 2 marks it as an install
        // notification, which the handler posts even when the task no longer exists. Tapping it
        // uses the launch-app intent built above.
        buildNotification(context, builder.build(), false, false, pendingIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void cancelNotification(int downloadTaskId) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 219))).cancel(downloadTaskId);
    }

    @Override
    public final void showInstallNotification(File apkFile) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return;
        }
        // The entry is taken and removed in one step, so a second call for the same APK finds
        // nothing and posts no notification.
        DownloadParams params = DownloadCache.getInstance().getParams(apkFile.getAbsolutePath());
        DownloadCache.getInstance().removeParams(apkFile.getAbsolutePath());
        if (params == null) {
            return;
        }
        AdTemplate adTemplate = DownloadCache.getInstance().getAdTemplate(params.mDownloadid);
        if (adTemplate != null) {
            // Tags the ad template with the source of this install before the install notification
            // is shown.
            adTemplate.installFrom = ByteStrings.decode(new byte[]{}, 109);
        }

        NotificationState state = NotificationState.createState(params, StringDecoder.decode(new byte[]{}, 146), ByteStrings.decode(new byte[]{}, 209));
        InstallNotificationViews builder = InstallNotificationViews.create(context);
        if (builder == null) {
            return;
        }
        updateNotification(context, builder, state);
        // Tapping the notification starts installing this APK; the params'
        // requestInstallPermission flag goes along to the intent helper.
        PendingIntent pendingIntent = PendingIntentUtils.getInstallApkIntent(context, apkFile, params.mTaskId, params.requestInstallPermission);
        buildNotification(context, builder.build(), false, false, pendingIntent, params.mTaskId, 1, 2);
    }

    @Override
    public final void preloadAppIcon(DownloadTask downloadTask) {
        // Only tasks whose tag is a DownloadParams with a non-empty icon URL are handled. The icon
        // is fetched into the file cache only when no cached file exists, so later
        // NotificationState builds can find it on disk.
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            DownloadParams params = (DownloadParams) tag;
            String appIcon = params.mAppIcon;
            if (!TextUtils.isEmpty(appIcon)) {
                File file = ServiceProvider.get(FileCacheService.class).getCachedFile(appIcon);
                if (file == null || !file.exists()) {
                    ServiceProvider.get(FileCacheService.class).download(true, appIcon, "", "");
                }
            }
        }
    }

    @Override
    public final void onDownloadProgress(DownloadTask task) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return;
        }
        // Once the user has dismissed this task's notification, the receiver sets this flag and
        // progress updates stop reposting it.
        if (task.isNotificationRemoved()) {
            return;
        }
        String status;
        // One status string is used when both the received and total byte counts are known and
        // positive; the other covers a download with no size or bytes yet.
        if (task.getSmallFileSoFarBytes() > 0 &&
                task.getSmallFileTotalBytes() > 0) {
            status = ByteStrings.decode(new byte[]{}, 156);
        } else {
            status = ByteStrings.decode(new byte[]{}, 132);
        }
        if (!initialized) {
            initialized = true;
            supportsPermission = ServiceProvider.get(ConfigService.class).supportsPermission();
            permissionMode = ServiceProvider.get(ConfigService.class).getPermissionMode();
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 116), ByteStrings.decode(new byte[]{}, 198));
        // No install text is set for progress states; the config values read above shape how
        // computeProgress turns bytes into a percentage.
        NotificationState state = NotificationState.createState(task, status, null, supportsPermission, permissionMode);
        ProgressNotificationViews builder = ProgressNotificationViews.create(context, task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        updateNotification(context, builder, state);
        // Progress posts set arg1 to 1, so they skip the interval check. arg2 is 1 once the task
        // is complete, so the old notification is cancelled before the new one is posted.
        // isReceiving true attaches the dismiss broadcast.
        buildNotification(context, builder.build(), false, true, null, task.getId(), 1, task.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadCompleted(DownloadTask downloadTask) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return;
        }
        // Must run before the cache writes below, because it fills mTaskId and filePath from the
        // task.
        DownloadParams params = buildParams(downloadTask);
        if (params == null) {
            return;
        }
        InstallNotificationViews builder = InstallNotificationViews.create(context);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            supportsPermission = ServiceProvider.get(ConfigService.class).supportsPermission();
            permissionMode = ServiceProvider.get(ConfigService.class).getPermissionMode();
        }
        Logger2.d(ByteStrings.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 246));
        NotificationState state = NotificationState.createState(downloadTask, ByteStrings.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 54), supportsPermission, permissionMode);
        updateNotification(context, builder, state);
        // Stored under both keys so that showInstallNotification (by APK path) and onInstalled (by
        // whatever key it is given) can both find these params later.
        DownloadCache.getInstance().putParams(downloadTask.getTargetFilePath(), params);
        DownloadCache.getInstance().putParams(params.mPkgname, params);
        PendingIntent pendingIntent = PendingIntentUtils.getInstallApkIntent(context, new File(downloadTask.getTargetFilePath()), params.mTaskId, params.requestInstallPermission);
        // arg2 1 cancels the progress notification of this id before the install-style one is
        // posted, so a full new notification replaces it instead of an update to the old layout.
        buildNotification(context, builder.build(), false, false, pendingIntent, downloadTask.getId(), 1, 1);
    }

    @Override
    public final void onDownloadStatusChanged(DownloadTask downloadTask, boolean showRetry) {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        ProgressNotificationViews builder = ProgressNotificationViews.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            supportsPermission = ServiceProvider.get(ConfigService.class).supportsPermission();
            permissionMode = ServiceProvider.get(ConfigService.class).getPermissionMode();
        }
        Logger2.d(ByteStrings.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 91));
        NotificationState state = NotificationState.createState(downloadTask, ByteStrings.decode(new byte[]{}, 37), null, supportsPermission, permissionMode);
        updateNotification(context, builder, state);
        // showRetry sets arg1 to 1, which skips the interval check, so that update is posted at
        // once. Otherwise it may be delayed; arg2 cancels first once the task is complete.
        buildNotification(context, builder.build(), false, true, null, downloadTask.getId(), showRetry ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
    }

    /**
     * A false return makes updateNotification fall back to the default resource icon; exceptions
     * are logged and reported, never rethrown.
     */
    private boolean applyIconFile(ProgressNotificationViews builder, File iconFile) {
        try {
            Bitmap largeIcon = loadFileBitmap(iconFile);
            builder.setIcon(largeIcon);
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean applyIconResource(Context context, ProgressNotificationViews builder, String iconName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Same file-icon step as above but for the install layout, which is a separate builder type
     * with its own setIcon.
     */
    private boolean applyIconFile(InstallNotificationViews builder, File iconFile) {
        try {
            Bitmap largeIcon = loadFileBitmap(iconFile);
            builder.setIcon(largeIcon);
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Used as the fallback icon path. If this also fails, the notification is built with whatever
     * icon the layout already holds.
     */
    private boolean applyIconResource(Context context, InstallNotificationViews builder, String iconName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * The handler reads arg1 1 as "post without waiting for the interval" and arg2 1 as "cancel
     * first", 2 as "install". onlyAlertOnce keeps repeated updates of one id from alerting again,
     * and setWhen uses the current time at each rebuild.
     */
    private void buildNotification(Context context, RemoteViews remoteViews, boolean hasGroup, boolean isReceiving, @Nullable PendingIntent pendingIntent, int notificationId, int arg1, int arg2) {
        KsNotificationCompat.Builder notificationBuilder = new KsNotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, 244))
                .setWhen(System.currentTimeMillis()).setOngoing(false)
                .setAutoCancel(false).setOnlyAlertOnce(true).setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomStyle(notificationBuilder, remoteViews);

        if (isReceiving) {
            // 通知被移除时发送的intent
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 166));
            intent.putExtra(ByteStrings.decode(new byte[]{}, 47), notificationId);
            // The notification id is used as the request code, so each task gets its own delete
            // PendingIntent rather than sharing one.
            PendingIntent deleteIntent = PendingIntentUtils.getBroadcastIntent(context, notificationId, intent);
            notificationBuilder.setDeleteIntent(deleteIntent);
        }

        Handler notificationHandler = DownloadNotificationManager.handler;
        // Drops any older notification for this id still waiting in the queue, including throttled
        // reposts, so only the newest state is shown.
        notificationHandler.removeMessages(notificationId);
        Message message = notificationHandler.obtainMessage(notificationId, arg1, arg2, notificationBuilder.build());
        message.sendToTarget();
    }

    /**
     * Prefers the decorated custom style with the same view for normal and expanded layouts; if
     * the builder throws anything, the plain custom content view is used instead.
     */
    private static void applyCustomStyle(KsNotificationCompat.Builder notificationBuilder, RemoteViews remoteViews) {
        try {
            notificationBuilder.setDecoratedCustomStyle()
                    .setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable t) {
            notificationBuilder.setContent(remoteViews);
        }
    }

    private void updateNotification(Context context, ProgressNotificationViews builder, NotificationState state) {
        builder.setName(state.getName());

        // A cached icon file is tried first; a missing file or a failed decode falls through to
        // the default drawable name.
        File iconFile = state.getIconFile();
        boolean success = false;
        if (iconFile != null && iconFile.exists()) {
            success = applyIconFile(builder, iconFile);
        }
        if (!success) {
            applyIconResource(context, builder, NotificationState.getDefaultIconName());
        }
        builder.setStatus(state.getStatus());
        builder.setSize(state.getProgressText());
        // 下载百分比
        builder.setPercentNum(state.getPercentText());
        // The maximum is fixed at 100 because NotificationState keeps progress as a percentage.
        builder.setProgress(100, state.getProgress(), false);
        builder.setControlBtnPaused(state.isPaused());
    }

    private void updateNotification(Context context, InstallNotificationViews builder, NotificationState state) {
        builder.setName(state.getName());

        File iconFile = state.getIconFile();
        boolean success = false;
        if (iconFile != null && iconFile.exists()) {
            success = applyIconFile(builder, iconFile);
        }
        if (!success) {
            applyIconResource(context, builder, NotificationState.getDefaultIconName());
        }
        builder.setStatus(state.getStatus());
        // The install layout shows only the total size, not received/total, plus the install or
        // launch text passed to createState.
        builder.setSize(state.getTotalSizeText());
        builder.setInstallText(state.getInstallText());
    }

    public static final class NotificationHandler extends Handler {
        /**
         * At most one repost per notification id every 110 ms, unless a message asks to skip the
         * check.
         */
        private static final long MIN_INTERVAL = 110L;
        /**
         * Time of the last post per notification id, read and written only on the main thread.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message message) {
            final boolean forceful = message.arg1 == 1;
            final boolean requiresCancel = message.arg2 == 1;
            final boolean isInstall = message.arg2 == 2;
            final Long lastUpdateTime = lastUpdateTimes.get(message.what);
            // The manager is fetched through the download manager's context, not the one the
            // message was built with; without it nothing is posted.
            NotificationManager notificationManager = (NotificationManager) DownloadTaskManager.getInstance().getContext().getSystemService(ByteStrings.decode(new byte[]{}, 222));
            if (notificationManager == null) {
                return;
            }
            // For a task the manager no longer knows, queued updates are dropped and the
            // notification removed, so it cannot come back. Install notifications are kept because
            // they outlive the task.
            if (DownloadTaskManager.getInstance().getTask(message.what) == null && !isInstall) {
                removeMessages(message.what);
                notificationManager.cancel(message.what);
                return;
            }
            // Example: last post at t=1000 and a message at t=1050 gives 1000 + 110 − 1050 = 60 ms
            // of delay. The copy is needed because the Looper recycles the original message after
            // this method returns.
            if (!forceful && lastUpdateTime != null) {
                if (System.currentTimeMillis() - lastUpdateTime < MIN_INTERVAL) {
                    Message msgCopy = Message.obtain(message);
                    sendMessageDelayed(msgCopy, lastUpdateTime + MIN_INTERVAL - System.currentTimeMillis());
                    return;
                }
            }
            // Cancelling first makes the system show a new notification rather than update the old
            // one in place.
            if (requiresCancel) {
                notificationManager.cancel(message.what);
            }
            DownloadNotificationManager.showNotification(message.what, (Notification) message.obj);
            // Stamped after posting, so the interval is measured from the last notification
            // actually shown.
            lastUpdateTimes.put(message.what, System.currentTimeMillis());
        }
    }

    public static final class NotificationState {
        /**
         * Drawable name used whenever no cached icon file exists or a file fails to load.
         */
        private static String defaultIconName;

        static {
            defaultIconName = StringDecoder.decode(new byte[]{}, 110);
        }

        private File iconFile = null;
        private String name;
        private String totalSizeText;
        private String status;
        private String progressText;
        private String installText;
        private int progress;
        private boolean paused = false;

        private NotificationState() {
        }

        public static String getDefaultIconName() {
            return defaultIconName;
        }

        /**
         * Used for progress layouts. Name and icon come only from a DownloadParams tag; without
         * one the name stays null and shows as an empty string.
         */
        private static NotificationState create(DownloadTask downloadTask, String status, String flag, boolean supportsPermission, int permissionMode) {
            NotificationState notificationState = new NotificationState();
            final Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams params = (DownloadParams) tag;
                String appIcon = params.mAppIcon;
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(appIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationState.iconFile = iconFile;
                }
                notificationState.name = params.mAppName;
            }
            notificationState.paused = downloadTask.isPaused();
            notificationState.status = status;
            notificationState.installText = flag;
            notificationState.totalSizeText = DownloadNotificationManager.formatSize(downloadTask.getSmallFileTotalBytes());
            // Percent comes from ProgressUtils using the config values; the size text below is
            // derived from this percent, not from the raw received bytes.
            int progress0 = ProgressUtils.computeProgress(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), supportsPermission, permissionMode);
            notificationState.progress = progress0;
            double ratio = notificationState.progress * 1.0 / 100.0;
            // Example: 50,000,000 total bytes at 40 percent gives ratio 0.4 and 20,000,000 bytes,
            // so the text pairs 20.0 with 50.0 megabytes.
            long partialSize = (long) (downloadTask.getSmallFileTotalBytes() * ratio);
            notificationState.progressText = formatSize(partialSize) + StringDecoder.decode(new byte[]{}, 164) +
                    formatSize(downloadTask.getSmallFileTotalBytes());
            return notificationState;
        }

        public static NotificationState createState(DownloadTask task, String status, String flag, boolean supportsPermission, int permissionMode) {
            return create(task, status, flag, supportsPermission, permissionMode);
        }

        public final String getProgressText() {
            return progressText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatus() {
            return status;
        }

        public final File getIconFile() {
            return iconFile;
        }

        public final String getPercentText() {
            // The whole-number percent is placed between a fixed prefix and suffix; progress-less
            // states give 0.
            return StringDecoder.decode(new byte[]{}, 120) + progress + ByteStrings.decode(new byte[]{}, 84);
        }

        public final String getInstallText() {
            return installText;
        }

        public final String getName() {
            // Null becomes an empty string so the view never receives null for the name.
            if (name == null) return "";
            return name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }

        public static NotificationState createState(DownloadParams params, String status, String flag) {
            return create(params, status, flag);
        }

        /**
         * Used for install-style layouts from cached params without a task: progress, paused and
         * progress text keep their defaults, and only name, icon, status, total size and install
         * text are set.
         */
        private static NotificationState create(DownloadParams params, String status, String flag) {
            NotificationState notificationState = new NotificationState();
            notificationState.name = params.mAppName;
            // An empty icon URL skips the cache lookup, leaving the default icon to be used.
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                File iconFile = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationState.iconFile = iconFile;
                }
            }
            notificationState.status = status;
            notificationState.totalSizeText = DownloadNotificationManager.formatSize(params.mAppSize);
            notificationState.installText = flag;
            return notificationState;
        }
    }

    public static final class NotificationActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored, because both handlers need the task id
            // carried in them.
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            final String action = intent.getAction();
            // One action cancels the download itself; the dismiss action only marks the
            // notification as removed. Any other action is ignored.
            if (StringDecoder.decode(new byte[]{}, 208).equals(action)) {
                handleCancel(intent);
            } else if (StringDecoder.decode(new byte[]{}, 166).equals(action)) {
                handleRemoved(intent);
            }
        }

        private static void handleRemoved(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }
            // Marking the task makes later progress and status callbacks skip reposting, so a
            // swiped notification stays gone.
            downloadTask.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            // A missing id reads as 0, which is treated as no task.
            int downloadTaskId = extras.getInt(StringDecoder.decode(new byte[]{}, 138), 0);
            if (downloadTaskId == 0) {
                return null;
            }
            DownloadTask downloadTask = DownloadTaskManager.getInstance().getTask(downloadTaskId);
            return downloadTask;
        }

        private static void handleCancel(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }

            // Cancelling through the manager by id, not the notification; once the task is gone,
            // the handler drops any queued update for it.
            DownloadTaskManager.getInstance().cancelTask(downloadTask.getId());
        }
    }
}
