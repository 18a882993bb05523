/*
 * Binder interface with no methods of its own. a.a(IBinder) returns the in-process object when
 * queryLocalInterface finds one, and otherwise an a_2 that just keeps the remote binder for
 * asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.chi.lp.StringDecoder;

public interface d extends IInterface {

    abstract class a extends Binder implements d {

        public static d a(IBinder obj) {
            // A null binder returns null.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(new byte[]{}, 40));
            if ((iin != null) && (iin instanceof d)) {
                return (d) iin;
            }
            return new a_2(obj);
        }

        public static class a_2 implements d {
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
