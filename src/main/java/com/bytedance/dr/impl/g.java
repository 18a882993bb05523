/*
 * Gets an OaidInfo by binding a service through ServiceBinder and handing it two callback objects,
 * c and d, for the remote side to fill in. getOaid builds the intent and caller, runs invoke, and
 * then copies c.oaid and d.limitTracking into a new result. The values read are whatever those
 * callbacks hold at that moment. The caller sends c's binder with transaction code 2 and d's with
 * code 3, each in its own recycled Parcel pair. It returns an empty string, not data read from the
 * service.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

import guard.runtime.strings.codec.core.StringDecoder;

public class g extends BaseAidlOaidApi<com.bytedance.dr.aidl.f> {
    /**
     * c supplies the oaid and d the tracking-limit flag. Both are created once per instance and
     * reused by every getOaid call, so a later call sees earlier values unless the service reports
     * again.
     */
    public final com.bytedance.dr.honor.OaidResultCallback c = new com.bytedance.dr.honor.OaidResultCallback();
    public final com.bytedance.dr.honor.TrackingLimitCallback d = new com.bytedance.dr.honor.TrackingLimitCallback();

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[0], 88);
    }

    @Override
    public OaidApi.OaidInfo getOaid(Context context) {
        // The value returned by invoke is discarded; the result is built only from the callback
        // fields.
        new ServiceBinder<>(context, createIntent(context), createCaller()).invoke();
        OaidApi.OaidInfo res = new OaidApi.OaidInfo();
        res.oaid = c.oaid;
        res.isTrackLimited = d.limitTracking;
        LoggerImpl.global().debug(com.chi.lp.StringDecoder.decode(new byte[0], 51),
                com.bytedance.bdtracker.StringBuilderUtil.create(StringDecoder.decode(new byte[0], 230)).append(res.oaid).toString());
        return res;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[0], 29));
        intent.setPackage(StringDecoder.decode(new byte[0], 104));
        return intent;
    }

    @Override
    public ServiceBinder.Caller<com.bytedance.dr.aidl.f, String> createCaller() {
        return new ServiceBinder.Caller() {
            @Override
            public Object asInterface(IBinder iBinder) {
                return com.bytedance.dr.aidl.f.a.a(iBinder);
            }

            @Override
            public Object call(Object service) throws RemoteException {
                com.bytedance.dr.aidl.f binder = (com.bytedance.dr.aidl.f) service;
                // A null binder logs an error and skips both transactions, leaving the callbacks
                // unchanged.
                if (binder == null) {
                    LoggerImpl.global().error(StringDecoder.decode(new byte[0], 230));
                    return null;
                }
                com.bytedance.dr.aidl.f.a.a_2 proxy = (com.bytedance.dr.aidl.f.a.a_2) binder;
                // hands both callbacks to the remote service, which fills them in
                IInterface firstCallback = g.this.c;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.chi.lp.StringDecoder.decode(new byte[0], 102));
                    // c and d are final and initialised at declaration, so in practice a real
                    // binder is always written here.
                    data.writeStrongBinder(firstCallback != null ? firstCallback.asBinder() : null);
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // This second transaction runs only if the first completed without throwing,
                // because an exception leaves call before this point.
                IInterface secondCallback = g.this.d;
                Parcel secondData = Parcel.obtain();
                Parcel secondReply = Parcel.obtain();
                try {
                    secondData.writeInterfaceToken(StringDecoder.decode(new byte[0], 152));
                    secondData.writeStrongBinder(secondCallback != null ? secondCallback.asBinder() : null);
                    proxy.a.transact(3, secondData, secondReply, 0);
                    secondReply.readException();
                } finally {
                    secondReply.recycle();
                    secondData.recycle();
                }
                // The empty string only marks completion; the actual values reach the callbacks
                // through the binders sent above.
                return "";
            }
        };
    }

    public g() {
        super(com.chi.lp.StringDecoder.decode(new byte[0], 22));
    }
}
