/*
 * Fetches an oaid in two steps. It first starts one remote service with the calling app's package
 * name as an extra, and then lets the inherited getOaid produce the result, using a second
 * explicit Intent from createIntent and a caller from createCaller that reads the string through a
 * proxy method. Starting the service is best-effort: a failure is logged and the lookup still goes
 * ahead.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

public final class ServiceOaidProvider extends BaseAidlOaidApi<com.bytedance.dr.aidl.h> {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{},
            161);
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        // The calling app's own package name travels as an extra on both Intents this class
        // builds.
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(TextDecoder.decode(
            new byte[]{}, 188), StringDecoder.decode(
            new byte[]{}, 111));
        intent.setAction(TextDecoder.decode(
            new byte[]{}, 183));
        intent.putExtra(TextDecoder.decode(
            new byte[]{}, 59), packageName);
        // Only the boolean extra and startService are guarded; an exception from startService is
        // logged and does not stop the lookup that follows.
        try {
            intent.putExtra(StringDecoder.decode(
                new byte[]{}, 181), true);

            context.startService(intent);
        } catch (final Exception e) {
            LoggerImpl.global().error(1,
                StringDecoder.decode(new byte[]{},
                    95), e, new Object[0]);
        }

        // The inherited getOaid produces the returned OaidInfo; this override only adds the start
        // step before it.
        OaidApi.OaidInfo handler = super.getOaid(context);
        return handler;
    }

    public ServiceOaidProvider() {
        super(StringDecoder.decode(new byte[]{}, 186));
    }

    @Override
    public Intent createIntent(Context context) {
        // Names the service by explicit class and action, and passes the caller's package name as
        // an extra.
        final Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(
            new byte[]{}, 209), StringDecoder.decode(
            new byte[]{}, 46));
        intent.setAction(TextDecoder.decode(
            new byte[]{}, 67));
        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode(
            new byte[]{}, 150), packageName);
        return intent;
    }

    @Override
    public ServiceBinder.Caller<com.bytedance.dr.aidl.h, String> createCaller() {
        return new ServiceBinder.Caller<com.bytedance.dr.aidl.h, String>() {

            @Override
            public com.bytedance.dr.aidl.h asInterface(IBinder iBinder) {
                return com.bytedance.dr.aidl.h.a.a(iBinder);
            }

            @Override
            public String call(com.bytedance.dr.aidl.h service) throws RemoteException {
                // A null interface yields a null oaid instead of an exception.
                if (service == null) {
                    return null;
                }
                // The cast assumes asInterface returned the proxy class; a() takes no arguments
                // and returns the oaid string.
                return ((com.bytedance.dr.aidl.h.a.a_2) service).a();
            }
        };
    }

}
