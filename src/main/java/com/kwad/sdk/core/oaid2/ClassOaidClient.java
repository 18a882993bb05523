/*
 * Reads an OAID string from one bound service named by an explicit package and class. getOAID
 * binds, waits until the connection callback drops the IBinder into a one-slot queue, reads the id
 * through OaidProvider.OaidProviderProxy, and unbinds. The callback and getOAID share only that
 * queue. getOAID must therefore run off the thread that delivers service callbacks, or the wait
 * never ends. Any failure yields an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.oaid.ipc.OaidProvider;

import java.util.concurrent.LinkedBlockingQueue;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class ClassOaidClient {
   /**
    * Capacity of one: holds the single binder passed from onServiceConnected to the waiting
    * getOAID.
    */
   private final LinkedBlockingQueue<IBinder> binderQueue;
   private ServiceConnection connection;
   private Context mContext;

   public ClassOaidClient(Context context) {
      this.binderQueue = new LinkedBlockingQueue<>(1);
      this.connection = new ServiceConnection() {
         @Override
         public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
               ClassOaidClient.getBinderQueue(ClassOaidClient.this).put(binder);
            } catch (Exception ignored) {
            }
         }

         @Override
         public final void onServiceDisconnected(ComponentName name) {
         }
      };
      this.mContext = context;
   }

   // Accessor used by the service connection callback.
   public static LinkedBlockingQueue getBinderQueue(ClassOaidClient client) {
      return client.binderQueue;
   }

   public final String getOAID() {
      String oaid = "";

      try {
         Intent intent = new Intent();
         intent.setClassName(ByteStrings.decode(new byte[0], 219),
               StringDecoder.decode(new byte[0], 168));
         // Flag 1 is Context.BIND_AUTO_CREATE. A false return means no service matched, so the
         // empty default is returned without waiting.
         if (this.mContext.bindService(intent, this.connection, 1)) {
            try {
               IBinder binder = this.binderQueue.take();
               oaid = new OaidProvider.OaidProviderProxy(binder).getOaid();
               new StringBuilder(StringDecoder.decode(new byte[0], 177)).append(oaid);
            } catch (Exception ignored) {
            } finally {
               // Runs after a successful bind whether or not the read threw, so each bind is
               // released.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception ignored) {
      }

      return oaid;
   }
}
