/*
 * Binder interface with only asBinder. a.a(IBinder) returns the local object when the binder
 * belongs to this process, and otherwise wraps the remote binder in an a_2 that holds nothing
 * else.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.chi.lp.StringDecoder;

public interface f extends IInterface {
    abstract class a extends Binder implements f {
        public static f a(IBinder obj) {
            // A null binder returns null.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 201));
            if ((iin != null) && (iin instanceof f)) {
                return (f) iin;
            }
            return new a_2(obj);
        }
        public static class a_2 implements f {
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
