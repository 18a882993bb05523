/*
 * Client proxy that asks a remote service for a serial ID string built from three string
 * arguments. getSerID writes an interface token, then the three strings in the order first,
 * second, third. It sends transaction code 1 and returns the reply string.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

/**
 * @description 序列码服务
 */
public interface SerIdService extends IInterface {

    final class SerIdServiceProxy implements SerIdService {
        private IBinder remote;

        public SerIdServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final String getSerID(String first, String second, String third) {
            // Returned as null whenever the transaction, the remote exception check or the read
            // throws, since the catch is empty.
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 44));
                // The parcel is read back sequentially, so the write order decides which argument
                // the remote side sees in each position.
                data.writeString(first);
                data.writeString(second);
                data.writeString(third);
                this.remote.transact(1, data, reply, 0);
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

    String getSerID(String first, String second, String third);
}
