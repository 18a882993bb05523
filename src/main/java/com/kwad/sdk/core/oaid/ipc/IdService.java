/*
 * Client proxy over a remote binder that fetches one ID string from another process. getID writes
 * only an interface token, sends transaction code 3 and reads the reply string. The result starts
 * as null and stays null if the transaction, the remote exception check or the read throws,
 * because the catch is empty.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.chi.lp.StringDecoder;

/**
 * @description 获取id的aidl接口
 */
public interface IdService extends IInterface {

    final class IdServiceProxy implements IdService {
        private final IBinder remote;

        public IdServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        public final String getID() {
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 255));
                this.remote.transact(3, data, reply, 0);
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
