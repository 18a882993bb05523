/*
 * Reads an OAID from a service addressed by both an action and an explicit component. getOAID
 * binds, waits for the connection callback to place the binder in idQueue, calls getID through an
 * IdService proxy and unbinds in a finally block. The queue is the only state shared with the
 * callback, so a call made on the callback's delivery thread would wait forever. Every failure
 * path returns the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.ipc.IdService;

import java.util.concurrent.LinkedBlockingQueue;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class ServiceOaidClient {
   /**
    * Capacity one: holds the single binder passed from onServiceConnected to getOAID.
    */
   private final LinkedBlockingQueue<IBinder> idQueue;
   private ServiceConnection connection;
   private Context mContext;

   public ServiceOaidClient(Context context) {
      this.idQueue = new LinkedBlockingQueue<>(1);
      this.connection = new ServiceConnection() {
         @Override
         public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
               ServiceOaidClient.getBinderQueue(ServiceOaidClient.this).put(binder);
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
   public static LinkedBlockingQueue getBinderQueue(ServiceOaidClient client) {
      return client.idQueue;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Intent intent = new Intent();
         intent.setAction(StringDecoder.decode(new byte[0], 172));
         // The explicit component fixes which package and class answer, in addition to the action.
         intent.setComponent(new ComponentName(StringDecoder.decode(new byte[0], 170),
               StringDecoder.decode(new byte[0], 241)));
         if (this.mContext.bindService(intent, this.connection, 1)) {
            try {
               // Waits with no time limit for the binder from the connection callback.
               IBinder binder = this.idQueue.take();
               oaid = new IdService.IdServiceProxy(binder).getID();
               // Debug message is built but never logged.
               new StringBuilder(StringDecoder.decode(new byte[0], 168)).append(oaid);
            } catch (Exception ignored) {
            } finally {
               // Runs after every successful bind, including when getID throws.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception ignored) {
      }
      return oaid;
   }
}
