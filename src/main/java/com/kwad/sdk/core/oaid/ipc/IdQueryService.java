/*
 * Wraps a remote binder as a client-side proxy that asks another process for an ID string. getID
 * packs only an interface token into a request parcel, sends transaction code 1 and returns the
 * string from the reply.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

/**
 * @description id查询服务
 */
public interface IdQueryService extends IInterface {

    final class IdQueryServiceProxy implements IdQueryService {
        private IBinder remote;

        public IdQueryServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 248));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                // Any failure ends in a null result, including a remote exception that
                // readException rethrows; the finally block still recycles both parcels.
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
