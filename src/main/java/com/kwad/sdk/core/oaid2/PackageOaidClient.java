/*
 * Reads an OAID from a service found by an action and a package. getOAID binds and waits for
 * onServiceConnected to put the binder into a one-slot queue. It then asks a TrackingService proxy
 * for the id and a tracking flag before unbinding. Only the id string is returned; a failed bind
 * or any exception leaves it empty.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.oaid.ipc.TrackingService;

import java.util.concurrent.LinkedBlockingQueue;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class PackageOaidClient {
   /**
    * One-slot handoff of the binder from the connection callback to getOAID.
    */
   private final LinkedBlockingQueue<IBinder> binderQueue;
   private Context mContext;
   private ServiceConnection connection;

   public PackageOaidClient(Context context) {
      this.binderQueue = new LinkedBlockingQueue<>(1);
      this.connection = new ServiceConnection() {
         @Override
         public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
               PackageOaidClient.getBinderQueue(PackageOaidClient.this).put(binder);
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
   public static LinkedBlockingQueue getBinderQueue(PackageOaidClient client) {
      return client.binderQueue;
   }

   public final String getOAID() {
      String oaid = "";

      try {
         Intent intent = new Intent(StringDecoder.decode(new byte[0], 149));
         intent.setPackage(ByteStrings.decode(new byte[0], 167));
         // Binds with BIND_AUTO_CREATE. A false return means nothing matched the intent, so no
         // wait happens.
         if (this.mContext.bindService(intent, this.connection, 1)) {
            try {
               // take waits with no limit, so calling getOAID on the thread that delivers service
               // callbacks would never return.
               IBinder binder = this.binderQueue.take();
               TrackingService.TrackingServiceProxy proxy = new TrackingService.TrackingServiceProxy(binder);
               // If the proxy call throws, oaid keeps its empty default and the finally block
               // still unbinds.
               oaid = proxy.getOaidValue();
               boolean trackingEnabled = proxy.isTrackingEnabled();
               new StringBuilder(StringDecoder.decode(new byte[0], 87)).append(oaid)
                     .append(StringDecoder.decode(new byte[0], 134)).append(trackingEnabled);
            } catch (Exception ignored) {
            } finally {
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception ignored) {
      }

      return oaid;
   }
}
