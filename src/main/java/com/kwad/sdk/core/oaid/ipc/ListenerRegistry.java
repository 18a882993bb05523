/*
 * Client side of a remote registry that lets this process register and unregister a result
 * callback in another process. Both methods send an interface token plus the callback's binder,
 * using transaction code 2 to register and 3 to unregister. Both swallow any Throwable, so callers
 * get no error signal. The callback must be a ResultCallback.ResultCallbackStub, because it is
 * cast to that Binder subclass before being written.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.chi.lp.StringDecoder;

public interface ListenerRegistry extends IInterface {

    final class ListenerRegistryStub extends Binder implements ListenerRegistry {
        private IBinder remote;

        public ListenerRegistryStub(IBinder iBinder) {
            this.remote = iBinder;
        }

        public final void register(ResultCallback resultCallback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 138));
                // A null callback writes a null binder. A callback of any other class throws
                // ClassCastException, which the catch below swallows.
                data.writeStrongBinder(resultCallback != null ? (ResultCallback.ResultCallbackStub) resultCallback : null);
                this.remote.transact(2, data, reply, 0);
                new StringBuilder(StringDecoder.decode(new byte[]{}, 57)).append(this.remote);
                reply.readException();
            } catch (Throwable ignored) {
            }
            data.recycle();
            reply.recycle();
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        public final void unregister(ResultCallback resultCallback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 77));
                data.writeStrongBinder(resultCallback != null ? (ResultCallback.ResultCallbackStub) resultCallback : null);
                this.remote.transact(3, data, reply, 0);
                reply.readException();
            } catch (Throwable ignored) {
            }
            reply.recycle();
            data.recycle();
        }
    }
}
