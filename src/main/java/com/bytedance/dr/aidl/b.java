/*
 * Binder client for an interface with one call. a.a(IBinder) returns the in-process implementation
 * when there is one, and otherwise an a_2 proxy. The proxy's a() sends transaction code 1 with
 * only the interface token and returns the string from the reply. It has no fallback when transact
 * reports the code as unhandled.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.chi.lp.StringDecoder;

public interface b extends IInterface {
    abstract class a extends Binder implements b {
        public static b a(IBinder obj) {
            if (obj == null) {
                // Null in, null out.
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 164));
            if ((iin != null) && (iin instanceof b)) {
                return (b) iin;
            }
            return new a_2(obj);
        }
        public static class a_2 implements b {
            public IBinder a;
            public a_2(IBinder remote) {
                this.a = remote;
            }
            @Override
            public IBinder asBinder() {
                return a;
            }
            public String a() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 68));
                    // The boolean from transact is not checked, so an unhandled code still goes on
                    // to read the reply.
                    a.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // The finally block runs after readString has produced the return value, so
                    // the string is already out of the parcel when both are recycled.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
