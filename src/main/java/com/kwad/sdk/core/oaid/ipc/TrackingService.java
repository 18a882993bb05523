/*
 * Client proxy to a remote tracking service, reached through the binder it wraps. getOaidValue
 * reads a string reply and isTrackingEnabled reads an int reply. Both write only an interface
 * token, send transaction code 1 and swallow any exception, falling back to null and false
 * respectively.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import stringprotect.runtime.core.cipher.impl.StringDecryptor;

/**
 * @description 追踪服务
 */
public interface TrackingService extends IInterface {

    final class TrackingServiceProxy implements TrackingService {
        private IBinder remote;

        public TrackingServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        public final String getOaidValue() {
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 235));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                // Stays null on any failure, because the empty catch drops the exception.
                result = reply.readString();
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }

        public final boolean isTrackingEnabled() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result = false;

            try {
                data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, 173));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                // The reply is inverted: a reply of 0 yields true, and any nonzero value, such as
                // 1, yields false.
                if (reply.readInt() == 0) {
                    result = true;
                }
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }
    }
}
