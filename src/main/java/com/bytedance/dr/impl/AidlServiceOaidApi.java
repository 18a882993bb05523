/*
 * Supplies BaseAidlOaidApi with the pieces it needs to bind a service and read an OAID from it.
 * The constructor passes a decoded string to the base class. createIntent names an explicit
 * component to bind. createCaller turns the bound IBinder into a proxy through the stub factory
 * and returns that proxy's no-argument a() result.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.core.support.BytesDecoder;

public final class AidlServiceOaidApi extends BaseAidlOaidApi<com.bytedance.dr.aidl.b> {
    @Override // com.bytedance.dr.impl.b
    public ServiceBinder.Caller<com.bytedance.dr.aidl.b, String> createCaller() {
        // The Caller is raw, so asInterface and call take and return Object, and the generic
        // return type of this method is unchecked.
        return new ServiceBinder.Caller() {
            @Override // com.bytedance.bdtracker.u5.b
            public Object asInterface(IBinder iBinder) {
                return com.bytedance.dr.aidl.b.a.a(iBinder);
            }

            @Override // com.bytedance.bdtracker.u5.b
            public Object call(Object service) throws RemoteException {
                // The cast expects the object built by asInterface, and any RemoteException passes
                // up to the code that invokes the caller.
                return ((com.bytedance.dr.aidl.b.a.a_2) service).a();
            }
        };
    }

    public AidlServiceOaidApi() {
        super(StringDecoder.decode(new byte[]{}, 166));
    }

    @Override // com.bytedance.dr.impl.b
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName takes a package and a class, so the intent targets one explicit component.
        intent.setClassName(BytesDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 51));
        return intent;
    }

    @Override // com.bytedance.dr.OaidApi
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 207);
    }
}
