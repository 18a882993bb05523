/*
 * Client proxy that reads an OAID string from a remote process over the binder it wraps. getOAID
 * writes only an interface token into a request parcel, sends transaction code 1 and returns
 * whatever string the reply holds.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

/**
 * @description oaid的读取接口
 */
public interface OaidReader extends IInterface {

    String getOAID();

    final class OaidReaderProxy implements OaidReader {
        private IBinder remote;

        public OaidReaderProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final String getOAID() {
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 42));
                this.remote.transact(1, data, reply, 0);
                // If the remote side wrote an exception, readException throws it here and the
                // empty catch leaves the result null.
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }
    }
}
