/*
 * Declares a bound service that does nothing: binding returns no binder, and unbinding falls
 * through to the framework's default behaviour.
 */
package com.bd.sdk.openadsdk.tool;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class EmptyService extends Service {

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
