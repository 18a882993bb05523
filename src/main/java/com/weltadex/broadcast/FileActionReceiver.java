package com.weltadex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The target of a tap on a download notification of NotificationHelper. The notification closes itself on the tap
 * (auto-cancel); nothing in the app says more is done with it.
 */
public class FileActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
