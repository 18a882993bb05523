/*
 * Posts and updates download notifications keyed by URL through the Android NotificationManager,
 * and remembers the file each finished download produced. show hashes the URL into a numeric id,
 * records it in notificationIds, builds either a custom RemoteViews layout or a standard builder,
 * and posts it. updateTitle, updateIcon, updateProgress and completeWithFile then edit the single
 * shared builder or contentView and repost it under the id mapped to the given URL. builder and
 * contentView are single fields, so they hold whatever the most recent building show call made,
 * whichever URL that was. The update methods do nothing until show has created a builder.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.common.text.codec.strings.StringDecoder;

import com.chi.lp.ByteStrings;
import com.weltadex.broadcast.FileActionReceiver;
import com.jcx.SharpMag.R;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {

    /**
     * Single shared instance created lazily by getInstance; it keeps the Context from the first
     * call.
     */
    private static NotificationHelper instance;
    public static final String LABEL_TEXT = ByteStrings.decode(new byte[] {}, 191);
    /**
     * Maps each URL to its notification id stored as a decimal string; the update methods parse it
     * back with Integer.parseInt before notifying.
     */
    private HashMap<String, String> notificationIds;
    private NotificationManager notificationManager;
    /**
     * Builder from the latest show call that was not TYPE_SILENT; every URL shares it, so an
     * update for one URL reposts this builder's content under that URL's id.
     */
    private NotificationCompat.Builder builder;
    private Notification notification;
    /**
     * Non-null only while the current builder came from getCustomBuilder; the update methods use
     * it to choose between editing the RemoteViews and editing the builder.
     */
    private RemoteViews contentView;
    /**
     * Icon passed to builders made by later show calls; setSmallIcon2 changes it.
     */
    private int smallIcon = R.drawable.ic_notification;
    /**
     * Finished files keyed by URL: completeWithFile fills it, getFile reads it and cancelByKey
     * removes entries.
     */
    private HashMap<String, File> files;
    private Context context;

    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_SILENT = 3;
    public static final int TYPE_FINISHED = 4;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_DEFAULT = 2;
    public static final int PRIORITY_HIGH = 3;

        /**
         * Resolves the notification service once; both maps start empty.
         */
        private NotificationHelper(Context context) {
            notificationManager = (NotificationManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, 62));
            this.context = context;
            this.notificationIds = new HashMap<String, String>();
            this.files = new HashMap<String, File>();
        }

        // Notification id derived from the hash of the key
        private int buildKey(String string) {
            // The hash stays below 2^28, so the cast to int keeps its value and the id is never
            // negative; for example the bytes of ab give 97*16+98 = 1650.
            return (int) (hash(string.getBytes()) & ~0L);
        }

        /**
         * Builds the progress-style notification on the notification_download layout and stores
         * that layout in contentView for later edits.
         */
        private NotificationCompat.Builder getCustomBuilder(Context context, int notificationId, String title,
            String description, String originalUrl, int smallIcon, int progress) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download);
            contentView.setImageViewResource(R.id.notification_icon, smallIcon);
            contentView.setTextViewText(R.id.notification_title, title);
            contentView.setTextViewText(R.id.notification_text, description);
            // Tapping the notification broadcasts to FileActionReceiver with the progress, id and
            // URL as extras.
            Intent notificationIntent = new Intent(context, FileActionReceiver.class);
            notificationIntent.setAction(StringDecoder.decode(new byte[] {}, 85));
            notificationIntent.putExtra(
                StringDecoder.decode(new byte[] {}, 36),
                progress);
            notificationIntent
                .putExtra(ByteStrings.decode(new byte[] {}, 118), notificationId);
            notificationIntent
                .putExtra(ByteStrings.decode(new byte[] {}, 166),
                    originalUrl);
            // Using the notification id as the request code gives each URL its own PendingIntent;
            // FLAG_UPDATE_CURRENT replaces the extras when the same URL is shown again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Channels exist only from API 26; each id gets its own minimum-importance channel
            // named after the title, with sound and vibration off.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel =
                    new NotificationChannel(String.valueOf(notificationId), title,
                        NotificationManager.IMPORTANCE_MIN);
                channel.setDescription(description);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                notificationManager.createNotificationChannel(channel);
            }
            // The channel id string matches the channel created above, so on API 26 and later the
            // notification goes to that silent channel.
            return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notificationId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(contentView).setContent(contentView)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true).setAutoCancel(true);
        }

        /**
         * Standard builder without a custom layout; clearing contentView first makes the update
         * methods fall back to setContentText and setProgress.
         */
        private NotificationCompat.Builder getBuilder(Context context, int notificationId, String title,
            String description, String originalUrl, int smallIcon, int progress) {
            contentView = null;
            Intent notificationIntent = new Intent(context, FileActionReceiver.class);
            notificationIntent.setAction(ByteStrings.decode(new byte[] {}, 101));
            notificationIntent.putExtra(
                StringDecoder.decode(new byte[] {}, 101),
                progress);
            notificationIntent
                .putExtra(StringDecoder.decode(new byte[] {}, 153), notificationId);
            notificationIntent
                .putExtra(ByteStrings.decode(new byte[] {}, 19), originalUrl);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel =
                    new NotificationChannel(String.valueOf(notificationId), title,
                        NotificationManager.IMPORTANCE_MIN);
                channel.setDescription(description);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                notificationManager.createNotificationChannel(channel);
            }
            // setOnlyAlertOnce stops repeated notify calls for the same id from alerting again,
            // which matters because progress updates repost often.
            return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(8)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true).setOnlyAlertOnce(true)
                .setAutoCancel(true);
        }

        /**
         * Lazy singleton: only the first call's Context is stored and later arguments are ignored.
         */
        public static NotificationHelper getInstance(Context context) {
            if (instance == null) {
                instance = new NotificationHelper(context);
            }
            return instance;
        }

        public File getFile(String originalUrl) {
            return this.files.get(originalUrl);
        }

        /**
         * Sets the title on whichever view the shared builder uses and reposts it; nothing is
         * reposted when the URL has no recorded id.
         */
        public void updateTitle(String label, String originalUrl) {
            if (notificationManager != null && builder != null) {
                String notificationId;

                if (contentView != null) {
                    contentView
                        .setTextViewText(R.id.notification_title, label);
                } else {
                    builder.setContentTitle(label);
                }

                notificationId = notificationIds.get(originalUrl);
                if (!TextUtils.isEmpty(notificationId)) {
                    notificationManager.notify(Integer.parseInt(notificationId),
                        builder.build());
                }
            }
        }

        /**
         * Cancels the posted notification and drops the map entry whose key is the id's decimal
         * string.
         */
        public void cancel(int notificationId) {
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
                notificationIds.remove(String.valueOf(notificationId));
            }
        }

        /**
         * Replaces the large icon that the builders set from smallIcon, then reposts under the
         * URL's id.
         */
        public void updateIcon(Bitmap icon, String originalUrl) {
            if (notificationManager != null && builder != null) {
                String notificationId;

                builder.setLargeIcon(icon);
                notificationId = notificationIds.get(originalUrl);

                if (!TextUtils.isEmpty(notificationId)) {
                    notificationManager.notify(Integer.parseInt(notificationId),
                        builder.build());
                }

            }
        }

        // TYPE_PROGRESS uses the custom layout, TYPE_SILENT reuses the current builder
        public void show(String label, String description, String originalUrl, int progress, int type) {

            // Null or empty URLs are ignored, since the id is derived from the URL's bytes.
            if (TextUtils.isEmpty(originalUrl)) {
                return;
            }
            int notificationId = buildKey(originalUrl);
            // Recording the id lets the later update and cancel calls find it by URL; showing the
            // same URL again yields the same id and overwrites the entry.
            notificationIds.put(originalUrl, String.valueOf(notificationId));

            // TYPE_SILENT keeps the builder from an earlier call, so the previous content is
            // reposted under this URL's id; every other type builds afresh.
            if (type == TYPE_PROGRESS) {
                builder = getCustomBuilder(context, notificationId, label, description, originalUrl,
                    smallIcon, progress);
            } else if (type != TYPE_SILENT) {
                builder = getBuilder(context, notificationId, label, description, originalUrl,
                    smallIcon, progress);
            }

            // The built notification is kept so getNotification can return it.
            notification = builder.build();
            // Cancelling first removes any notification already posted under this id before the
            // new one is posted.
            cancel(notificationId);
            notificationManager.notify(notificationId, notification);
        }

        public Notification getNotification() {
            return notification;
        }

        /**
         * Cancels by URL: the id comes from notificationIds, and the stored file is removed even
         * when no id was recorded.
         */
        public void cancelByKey(String notificationKey) {
            if (notificationManager != null) {
                String notificationId = notificationIds.get(notificationKey);
                if (!TextUtils.isEmpty(notificationId))   {
                    notificationManager.cancel(Integer.parseInt(notificationId));
                    notificationIds.remove(notificationKey);
                }
                files.remove(notificationKey);
            }
        }

        public void setSmallIcon2(int smallIcon2) {
            this.smallIcon = smallIcon2;
        }

        // ELF-style hash: shift in each byte and fold the high bits back down
        public long hash(byte[] content) {
            int m = content.length;
            long hash = 0L;
            for (int i = 0; i < m; i++) {
                // Each byte is taken unsigned and shifted in four bits at a time.
                hash = (hash << 4) + (content[i] & 0xff);
                long x = ~0xfffffffL & hash;
                if (x != 0L) {
                    // Shift binds tighter than XOR, so this is hash ^ (x >> 24) ^ x: the top
                    // nibble is folded into bits 4 to 7 and then cleared, keeping hash below 2^28
                    // after every step.
                    hash = hash ^ x >> 24 ^ x;
                }
            }
            return hash;
        }

        /**
         * Progress is measured against a fixed maximum of 100.
         */
        public void updateProgress(int progress, String originalUrl) {
            if (notificationManager != null && builder != null) {
                String notificationId;

                // With the custom layout, the progress bar replaces the description text.
                if (contentView != null) {
                    contentView.setViewVisibility(R.id.notification_progress,
                        View.VISIBLE);
                    contentView.setViewVisibility(R.id.notification_text,
                        View.GONE);
                    contentView.setProgressBar(R.id.notification_progress, 100, progress, false);
                } else {
                    // For example progress 42 shows the text 42 followed by a fixed suffix and a
                    // bar at 42 of 100; at 100 or more the text becomes a separate fixed string.
                    builder.setContentText(progress
                        + ByteStrings.decode(new byte[] {}, 225));
                    builder.setProgress(100, progress, false);

                    if (progress >= 100) {
                        builder.setContentText(StringDecoder.decode(new byte[] {}, 114));
                    }
                }

                notificationId = notificationIds.get(originalUrl);
                if (!TextUtils.isEmpty(notificationId)) {
                    notificationManager.notify(Integer.parseInt(notificationId),
                        builder.build());
                }
           }
        }


        /**
         * Switches the current builder to its finished state, reposts it and records the file for
         * the URL.
         */
        public void completeWithFile(File file, String originalUrl) {
            if (notificationManager != null && builder != null) {
                String notificationId;

                // The custom layout hides the bar and shows the text again, with the title set to
                // a fixed string.
                if (contentView != null) {
                    contentView.setViewVisibility(R.id.notification_progress,
                        View.GONE);
                    contentView.setTextViewText(R.id.notification_title, StringDecoder.decode(new byte[] {}, 56));
                    contentView.setViewVisibility(R.id.notification_text, View.VISIBLE);
                    contentView.setProgressBar(R.id.notification_progress, 100, 100, false);
                } else {
                    builder.setContentText(StringDecoder.decode(new byte[] {},
                        63));
                    builder.setProgress(100, 100, false);
                }

                // A fixed string is the fallback id, replaced by the URL's recorded id when one
                // exists; whichever is used must parse as an int for the notify call.
                notificationId = StringDecoder.decode(new byte[] {}, 132);
                if (notificationIds != null && !TextUtils.isEmpty(originalUrl)
                    && notificationIds.containsKey(originalUrl)) {
                    notificationId = notificationIds.get(originalUrl);
                }

                if (!TextUtils.isEmpty(notificationId)) {
                    notificationManager.notify(Integer.parseInt(notificationId),
                        builder.build());
                }

                // The file is stored even when nothing was reposted, so getFile can return it
                // afterwards.
                files.put(originalUrl, file);

           }
        }
    }
