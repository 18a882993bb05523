package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.strings.codec.core.internal.StringCodec;

public interface i extends IInterface {

    abstract class a extends Binder implements i {

        public static i a(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringCodec.decode(new byte[]{}, 94));
            if ((iin != null) && (iin instanceof i)) {
                return (i) iin;
            }
            return new a_2(obj);
        }

        public static class a_2 implements i {
            public IBinder a;
            public a_2(IBinder remote) {
                this.a = remote;
            }
            @Override
            public IBinder asBinder() {
                return a;
            }
        }
    }
}
