/*
 * Proxy that reads an OAID string from a remote service through the binder it wraps. getOaid
 * writes only an interface token, sends transaction code 1 and returns the reply string.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

/**
 * oaid数据提供
 *
 */
public interface OaidProvider extends IInterface {
    /**
     * 提供oaid
     *
     * @return oaid值
     */
    String getOaid();

    final class OaidProviderProxy implements OaidProvider {
        private IBinder remote;

        public OaidProviderProxy(IBinder iBinder) {
            //iBinder为远端服务的binder
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final String getOaid() {
            // Stays null when the transaction, the remote exception check or the string read
            // throws, because the empty catch drops the exception.
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 164));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Exception e) {
            } finally {
                // Recycled in finally, so the pooled parcels are returned whether or not the call
                // failed.
                reply.recycle();
                data.recycle();
            }
            return result;
        }
    }
}
