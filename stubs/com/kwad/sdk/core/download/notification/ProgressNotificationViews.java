// Stand-in for the bundled ad SDK's download-progress notification view (ksad_notification_download_progress).
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public final class ProgressNotificationViews {
    private final RemoteViews views;

    private ProgressNotificationViews(Context context, boolean enablePause) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_download_progress);
        views.setViewVisibility(R.id.ksad_download_control_btn, enablePause ? View.VISIBLE : View.GONE);
    }

    public static ProgressNotificationViews create(Context context, int taskId, boolean enablePause) {
        return context == null ? null : new ProgressNotificationViews(context, enablePause);
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_download_name, name);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(R.id.ksad_download_icon, icon);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_download_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_download_size, size);
    }

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_download_percent_num, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_download_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(R.id.ksad_download_control_btn, paused ? "Resume" : "Pause");
    }

    public RemoteViews build() {
        return views;
    }
}
