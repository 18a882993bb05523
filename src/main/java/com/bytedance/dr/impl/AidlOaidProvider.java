/*
 * Reads an oaid string from a remote service through the inherited BaseAidlOaidApi support.
 * createIntent names the exact component to bind, and createCaller supplies two steps for the
 * returned binder: wrapping it with asInterface, then call, which performs a raw binder
 * transaction and reads back one string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

public final class AidlOaidProvider extends BaseAidlOaidApi<com.bytedance.dr.aidl.d> {

  public AidlOaidProvider() {
    super(TextDecoder.decode(new byte[]{}, 186));
  }

  @Override
  public String getName() {
    return TextDecoder.decode(new byte[]{},
        151);
  }

  @Override
  public Intent createIntent(Context context) {
    final Intent intent = new Intent();
    intent.setAction(TextDecoder.decode(new byte[]{},
        72));
    ComponentName componentName = new ComponentName(
        StringDecoder.decode(new byte[]{},
            207),
        TextDecoder.decode(new byte[]{},
            194));
    intent.setComponent(componentName);
    return intent;
  }

  @Override
  public ServiceBinder.Caller<com.bytedance.dr.aidl.d, String> createCaller() {
    return new ServiceBinder.Caller<com.bytedance.dr.aidl.d, String>() {

      @Override
      public com.bytedance.dr.aidl.d asInterface(IBinder iBinder) {
        return com.bytedance.dr.aidl.d.a.a(iBinder);
      }

      @Override
      public String call(com.bytedance.dr.aidl.d service) throws RemoteException {
        // A null interface yields a null oaid instead of an exception.
        if (service == null) {
          return null;
        }
        // 直接通过远端 binder 发起事务 3 读取字符串
        com.bytedance.dr.aidl.d.a.a_2 proxy = (com.bytedance.dr.aidl.d.a.a_2) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The remote side checks this interface token before handling transaction 3, so it must
          // match its descriptor.
          data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 151));
          proxy.a.transact(3, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply before the string is read.
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    };
  }

}
