// Stand-in for the bundled ad SDK's install-ready notification view (ksad_notification_install).
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public final class InstallNotificationViews {
    private final RemoteViews views;

    private InstallNotificationViews(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_install);
    }

    public static InstallNotificationViews create(Context context) {
        return context == null ? null : new InstallNotificationViews(context);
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

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_download_install, text);
    }

    public RemoteViews build() {
        return views;
    }
}
