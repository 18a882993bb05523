/*
 * Local binder object that another process calls back with a result. onTransact dispatches on the
 * code. Code 1 reads and discards an int, long, int, float, double and string. Code 2 passes a
 * result code and an optional Bundle to onResult, which subclasses implement. The descriptor query
 * returns a descriptor string, and any other code goes to Binder's default handling.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.chi.lp.StringDecoder;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

public interface ResultCallback extends IInterface {

    abstract class ResultCallbackStub extends Binder implements ResultCallback {
        public ResultCallbackStub() {
            // attachInterface registers this object under a descriptor, so queryLocalInterface
            // with that descriptor returns it directly within the same process.
            attachInterface(this, StringDecryptor.decrypt(new byte[]{}, 34));
        }

        public abstract void onResult(int resultCode, Bundle resultData);

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(StringDecoder.decode(new byte[]{}, 128));
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                return true;
            }
            if (code == 2) {
                data.enforceInterface(StringDecryptor.decrypt(new byte[]{}, 230));
                // A nonzero int flag means a Bundle follows in the parcel. A zero flag gives
                // onResult a null Bundle.
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            // 1598968902 为接口描述符查询
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(StringDecryptor.decrypt(new byte[]{}, 243));
            return true;
        }
    }
}
