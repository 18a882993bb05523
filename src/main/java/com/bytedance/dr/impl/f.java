/*
 * Implements a ServiceBinder.Caller that turns a bound IBinder into the aidl.i interface and then
 * runs two raw Binder transactions on it. Transaction 1 yields a string and transaction 2 yields
 * an int read as a boolean, and both are returned together as a Pair. Each transaction obtains and
 * recycles its own pair of Parcels in a finally block, so a RemoteException escapes to the caller
 * without leaking them. The owner passed to the constructor is not kept.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.ServiceBinder;

import guard.runtime.strings.codec.core.StringDecoder;

public class f implements ServiceBinder.Caller {
    @Override
    public Object asInterface(IBinder iBinder) {
        return com.bytedance.dr.aidl.i.a.a(iBinder);
    }

    @Override
    public Object call(Object service) throws RemoteException {
        com.bytedance.dr.aidl.i binder = (com.bytedance.dr.aidl.i) service;
        // A null service returns null rather than a Pair, so callers must handle both result
        // shapes.
        if (binder == null) {
            return null;
        }
        // The cast assumes asInterface produced this proxy type, whose field a holds the remote
        // binder; any other implementation would throw ClassCastException here.
        com.bytedance.dr.aidl.i.a.a_2 proxy = (com.bytedance.dr.aidl.i.a.a_2) binder;
        // transaction 1 returns the string value
        String first;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decode(new byte[]{
                    77, 49, 119, 122, 69, 71, 48, 56, 83, 111,
                    106, 98, 109, 99, 81, 116, 65, 67, 81, 105,
                    48, 67, 98, 88, 70, 104, 98, 119, 104, 120,
                    121, 55, 57, 49, 49, 65, 81, 97, 120, 103,
                    53, 113, 122, 97, 103, 54, 74, 54, 117, 122,
                    71, 71, 77, 50, 101, 83, 104, 113, 89, 76,
                    103, 47, 74, 81, 111, 104, 121, 88, 52, 99,
                    119, 61, 10}, 58));
            proxy.a.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply before the
            // string is read.
            reply.readException();
            first = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // transaction 2 returns the flag as an int
        boolean second;
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        try {
            flagData.writeInterfaceToken(StringDecoder.decode(new byte[0], 237));
            proxy.a.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any nonzero int counts as true: 1 or -1 give true, and only 0 gives false.
            second = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }
        return new Pair<>(first, second);
    }

    public f(OaidApiImpl owner) {
    }
}
