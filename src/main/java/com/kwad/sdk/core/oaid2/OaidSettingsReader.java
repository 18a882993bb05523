/*
 * Resolves an OAID first from system settings and, only when that yields nothing, from a remote
 * service. getOAID reads Settings.Global, then Settings.Secure if that was empty, and returns any
 * non-empty value directly. Otherwise queryAdvertisingId binds the service and takes the binder
 * handed over through a one-slot queue. It then gives an OaidCoordinator's callbacks to a
 * ListenerRegistry stub and waits up to 3000 ms for both replies.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.oaid.ipc.ListenerRegistry;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class OaidSettingsReader {
   private final LinkedBlockingQueue<IBinder> binderQueue;
   private ServiceConnection connection;
   private Context mContext;

   public OaidSettingsReader(Context context) {
      this.binderQueue = new LinkedBlockingQueue<>(1);
      this.connection = new ServiceConnection() {
         @Override
         public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
               new StringBuilder(StringDecoder.decode(new byte[0], 73)).append(binder);
               OaidSettingsReader.getBinderQueue(OaidSettingsReader.this).put(binder);
            } catch (Exception ignored) {
            }
         }

         @Override
         public final void onServiceDisconnected(ComponentName name) {
         }
      };
      this.mContext = context;
   }

   /**
    * Returns null when the probe or the bind fails, since result is created only after a
    * successful bind. Once created, result is returned even if the wait timed out, with oaid
    * possibly null.
    */
   private OaidCoordinator.OaidResult queryAdvertisingId() {
      OaidCoordinator coordinator = new OaidCoordinator();
      coordinator.mContext = this.mContext;

      try {
         Intent intent = new Intent();
         intent.setAction(StringDecoder.decode(new byte[0], 200));
         intent.setPackage(ByteStrings.decode(new byte[0], 51));
         // The probe runs first, so bindService is attempted only when a matching service is
         // installed.
         if (OaidCoordinator.isAdvertisingIdAvailable(this.mContext)
               && this.mContext.bindService(intent, this.connection, 1)) {
            try {
               // Set before the binder is used so the callbacks have an object to fill; they skip
               // writing while it is null.
               coordinator.result = new OaidCoordinator.OaidResult();
               // Blocks until onServiceConnected delivers the binder; unlike the latch wait, this
               // has no time limit.
               IBinder binder = this.binderQueue.take();
               ListenerRegistry.ListenerRegistryStub registry = new ListenerRegistry.ListenerRegistryStub(binder);
               registry.register(coordinator.stringCallback);
               registry.unregister(coordinator.booleanCallback);
               // Wait for both callbacks to report back.
               coordinator.readyLatch.await(3000L, TimeUnit.MILLISECONDS);
            } catch (Exception ignored) {
            } finally {
               // Releases the connection once the wait ends, on success or on any exception.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Throwable error) {
         new StringBuilder(StringDecoder.decode(new byte[0], 88)).append(error);
      }

      return coordinator.result;
   }

   // Accessor used by the service connection callback.
   public static LinkedBlockingQueue getBinderQueue(OaidSettingsReader reader) {
      return reader.binderQueue;
   }

   public final String getOAID() {
      String oaid = "";
      String settingsOaid = "";

      try {
         // Settings.Global exists from API 17; on older devices the value stays empty and the
         // Secure lookup runs.
         if (Build.VERSION.SDK_INT >= 17) {
            settingsOaid = Settings.Global.getString(this.mContext.getContentResolver(),
                  ByteStrings.decode(new byte[0], 127));
         } else {
            settingsOaid = "";
         }

         if (TextUtils.isEmpty(settingsOaid)) {
            settingsOaid = Settings.Secure.getString(this.mContext.getContentResolver(),
                  StringDecoder.decode(new byte[0], 122));
         }

         new StringBuilder(StringDecoder.decode(new byte[0], 200)).append(settingsOaid);
      } catch (Throwable ignored) {
      }

      // A null or empty value, including one left by a thrown read, sends the query to the
      // service. If that returns a null result, the empty default is kept.
      if (settingsOaid != null && !settingsOaid.isEmpty()) {
         oaid = settingsOaid;
      } else {
         OaidCoordinator.OaidResult result = this.queryAdvertisingId();
         if (result != null) {
            oaid = result.oaid;
         }
      }

      return oaid;
   }
}
