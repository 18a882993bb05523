/*
 * Server side of a binder interface that receives event callbacks. Subclasses of a implement the
 * two a overloads, and onTransact decodes each incoming parcel into a call on one of them. Code 1
 * unpacks a fixed tuple of primitives and a string. Code 2 unpacks an event type and an optional
 * Bundle. The interface query code returns the descriptor, and unknown codes go to Binder's
 * default handling.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.chi.lp.StringDecoder;

import app.strings.codec.core.internal.StringCodec;

public interface e extends IInterface {

    void a(int eventType, long timestamp, boolean isSuccess,
           float progress, double value, String message);

    void a(int eventType, Bundle eventData);

    abstract class a extends Binder implements e {

        public a() {
            // attachInterface registers this object under the descriptor, so queryLocalInterface
            // in the same process returns it directly.
            this.attachInterface(this, StringCodec.decode(new byte[]{}, 226));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = StringDecoder.decode(new byte[]{}, 95);
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // enforceInterface throws SecurityException if the caller's token does not
                    // match the descriptor.
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the caller wrote them: int, long, int as
                    // boolean, float, double, string. Any nonzero int means true.
                    this.a(
                            data.readInt(),
                            data.readLong(),
                            data.readInt() != 0,
                            data.readFloat(),
                            data.readDouble(),
                            data.readString()
                    );
                    // Writing no exception lets the caller's readException return normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    this.a(
                            data.readInt(),
                            (data.readInt() != 0) ? android.os.Bundle.CREATOR.createFromParcel(data) : null
                    );
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
