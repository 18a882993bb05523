/*
 * Client side of a binder interface. a_2.a(IBinder) returns the same-process implementation when
 * the binder has one, and otherwise an a_3 proxy that marshals calls. The proxy's a(String) writes
 * the interface token and the string, sends transaction code 2 and reads back a string. The static
 * a_3.b, exposed through a_2.a(), is a fallback that takes the call when the remote side reports
 * the code as unhandled.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.codec.core.internal.StringCodec;

public interface a extends IInterface {

    abstract class a_2 extends Binder implements a {

        public static a a(IBinder obj) {
            // A null binder gives null, not a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringCodec.decode(new byte[]{}, 7));
            // A binder in the same process hands back its own object, so calls skip parcel
            // marshalling.
            if ((iin != null) && (iin instanceof a)) {
                return (a) iin;
            }
            return new a_3(obj);
        }

        public static a a() {
            return a_3.b;
        }

        public static class a_3 implements a {

            /**
             * Starts null; once non-null, every proxy forwards calls here when transact returns
             * false.
             */
            public static a b;

            public IBinder a_4;

            public a_3(IBinder remote) {
                this.a_4 = remote;
            }

            @Override
            public IBinder asBinder() {
                return a_4;
            }

            public String a(String input) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(StringCodec.decode(new byte[]{}, 114));
                    _data.writeString(input);
                    boolean _status =
                            a_4.transact(2, _data, _reply, 0);
                    // 远端未处理且存在默认实现时交给默认实现
                    if (!_status && a.a_2.a() != null) {
                        // The fallback is cast to a_3, so it must be a proxy instance; any other
                        // implementation of a would throw ClassCastException here.
                        return ((a_3) a.a_2.a()).a(input);
                    }
                    // readException rethrows any exception the remote side wrote, before the
                    // string result is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels are recycled on every path, including the early fallback return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
