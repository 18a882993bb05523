/*
 * Client proxy for a binder interface with a single call that takes no arguments and returns a
 * string. h.a.a(IBinder) returns the local object or an a_2 proxy. The proxy sends transaction
 * code 1 with only the interface token. When transact reports the code as unhandled and the static
 * fallback a_2.b is set, the call goes to that fallback instead of reading the reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.chi.lp.StringDecoder;

import app.strings.codec.core.internal.StringCodec;

public interface h extends IInterface {
    abstract class a extends Binder implements h {
        public static h a(IBinder obj) {
            // A null binder returns null.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 73));
            if ((iin != null) && (iin instanceof h)) {
                return (h) iin;
            }
            return new a_2(obj);
        }

        public static h a() {
            return a_2.b;
        }

        public static class a_2 implements h {

            /**
             * Fallback shared by all proxies. While it is null, unhandled transactions still go on
             * to read the reply.
             */
            public static h b;

            public IBinder a_4;

            public a_2(IBinder remote) {
                this.a_4 = remote;
            }

            @Override
            public IBinder asBinder() {
                return a_4;
            }

            public String a() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(StringCodec.decode(new byte[]{}, 98));
                    boolean _status =
                            a_4.transact(1, _data, _reply, 0);
                    // 远端未处理且存在默认实现时交给默认实现
                    if (!_status && h.a.a() != null) {
                        // The fallback must be an a_2, because it is cast before the call.
                        return ((a_2) h.a.a()).a();
                    }
                    // Any exception the remote side wrote is rethrown here, before the result is
                    // read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Recycling runs on every path, including the early fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
