/*
 * Reads an identifier string from a service that is bound by explicit package and class name.
 * createIntent targets that single component. The caller converts the binder to aidl.c and
 * performs transaction code 1, returning the string from the reply. Only the name, intent and
 * caller are defined here; the rest of the lookup is inherited from BaseAidlOaidApi.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;

import guard.runtime.strings.codec.core.StringDecoder;

public final class h extends BaseAidlOaidApi<com.bytedance.dr.aidl.c> {

    public h() {
        super(StringDecoder.decode(new byte[0], 54));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[0], 255);
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName gives an explicit component, so binding does not depend on matching an
        // action.
        intent.setClassName(StringDecoder.decode(new byte[0], 94), com.chi.lp.StringDecoder.decode(new byte[0], 167));
        return intent;
    }

    @Override
    public ServiceBinder.Caller<com.bytedance.dr.aidl.c, String> createCaller() {
        return new ServiceBinder.Caller() {
            @Override
            public Object asInterface(IBinder iBinder) {
                return com.bytedance.dr.aidl.c.a.a(iBinder);
            }

            @Override
            public Object call(Object service) throws RemoteException {
                com.bytedance.dr.aidl.c binder = (com.bytedance.dr.aidl.c) service;
                // A null service yields null, the same result as a service that writes a null
                // string.
                if (binder == null) {
                    return null;
                }
                com.bytedance.dr.aidl.c.a.a_2 proxy = (com.bytedance.dr.aidl.c.a.a_2) binder;
                String value;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(com.chi.lp.StringDecoder.decode(new byte[0], 162));
                    proxy.a.transact(1, data, reply, 0);
                    // readException rethrows a remote failure as a RemoteException out of call,
                    // and the finally block still recycles both Parcels.
                    reply.readException();
                    value = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return value;
            }
        };
    }
}
