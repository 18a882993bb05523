/*
 * Service that accepts binds but offers no binder: onBind and onUnbind only write a debug log
 * line, onBind returns null so clients get no interface, and onCreate skips the superclass call.
 */
package com.ad.kuaishou;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.chi.lp.StringDecoder;

import sdk.util.text.codec.impl.TextDecoder;

public class LoggingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 205));
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TextDecoder.decode(new byte[]{}, 80), TextDecoder.decode(new byte[]{}, 35));
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate()
    {
        return;
    }
}
