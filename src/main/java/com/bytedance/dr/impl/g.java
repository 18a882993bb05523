package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;

import guard.runtime.strings.codec.core.StringDecoder;

public class g extends b<com.bytedance.dr.aidl.f> {
    public final com.bytedance.dr.honor.a c = new com.bytedance.dr.honor.a();
    public final com.bytedance.dr.honor.b d = new com.bytedance.dr.honor.b();

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[0], 88);
    }

    @Override
    public OaidApi.a getOaid(Context context) {
        u5<com.bytedance.dr.aidl.f, String> connect = new u5<>(context, a(context), a());
        connect.a();
        OaidApi.a res = new OaidApi.a();
        res.a = c.a_4;
        res.b = d.a_4;
        LoggerImpl.global().debug(com.chi.lp.StringDecoder.decode(new byte[0], 51),
                com.bytedance.bdtracker.a.a(StringDecoder.decode(new byte[0], 230)).append(res.a).toString());
        return res;
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[0], 29));
        intent.setPackage(StringDecoder.decode(new byte[0], 104));
        return intent;
    }

    @Override
    public u5.b<com.bytedance.dr.aidl.f, String> a() {
        return new u5.b() {
            @Override
            public Object a(IBinder iBinder) {
                return com.bytedance.dr.aidl.f.a.a(iBinder);
            }

            @Override
            public Object a(Object service) throws RemoteException {
                com.bytedance.dr.aidl.f binder = (com.bytedance.dr.aidl.f) service;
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
                    data.writeStrongBinder(firstCallback != null ? firstCallback.asBinder() : null);
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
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
                return "";
            }
        };
    }

    public g() {
        super(com.chi.lp.StringDecoder.decode(new byte[0], 22));
    }
}
