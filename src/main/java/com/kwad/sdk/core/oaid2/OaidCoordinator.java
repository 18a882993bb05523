/*
 * Holds the shared state for one asynchronous OAID query: a result object, two binder callbacks
 * and a latch they release. OaidSettingsReader creates a coordinator, sets result, passes both
 * callbacks to a remote registry and waits on readyLatch. StringCallback fills result.oaid and
 * BooleanCallback fills result.enabled from the reply Bundle. The waiter wakes after both
 * callbacks count down or when its own timeout ends. isAdvertisingIdAvailable is a separate probe
 * for whether any service answers the query intent.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.oaid.ipc.ResultCallback;

import java.util.concurrent.CountDownLatch;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class OaidCoordinator {
   public OaidResult result;
   public Context mContext;
   public final StringCallback stringCallback = new StringCallback();
   public final BooleanCallback booleanCallback = new BooleanCallback();
   // Counted down once by each callback.
   public final CountDownLatch readyLatch = new CountDownLatch(2);

   public static void releaseLatch(OaidCoordinator coordinator) {
      try {
         coordinator.readyLatch.countDown();
      } catch (Exception e) {
         new StringBuilder(StringDecoder.decode(new byte[0], 152)).append(e.getMessage());
      }
   }

   /**
    * True when the package manager resolves at least one service for the intent restricted to the
    * fixed package. False when nothing matches or on any exception.
    */
   public static boolean isAdvertisingIdAvailable(Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         Intent intent = new Intent(ByteStrings.decode(new byte[0], 20));
         intent.setPackage(StringDecoder.decode(new byte[0], 241));
         if (!packageManager.queryIntentServices(intent, 0).isEmpty()) {
            return true;
         }
      } catch (Exception ignored) {
      }
      return false;
   }

   /**
    * Filled in place by the callbacks. Fields stay null and false when a reply never arrives or
    * reports a non-zero code.
    */
   public static final class OaidResult {
      public String oaid;
      public boolean enabled;
   }

   public final class BooleanCallback extends ResultCallback.ResultCallbackStub {
      @Override
      public final void onResult(int code, Bundle bundle) {
         new StringBuilder(ByteStrings.decode(new byte[0], 35)).append(code)
               .append(ByteStrings.decode(new byte[0], 188))
               .append(bundle);
         // Only code 0 reads the Bundle; any other code skips it but still releases the latch. A
         // throw while reading returns before counting down, so the waiter then relies on its
         // timeout.
         if (code == 0) {
            try {
               // result is null unless the caller set it before handing over the callbacks; in
               // that case the reply is dropped.
               if (OaidCoordinator.this.result != null) {
                  boolean enabled = bundle.getBoolean(ByteStrings.decode(new byte[0], 81));
                  OaidCoordinator.this.result.enabled = enabled;
                  new StringBuilder(StringDecoder.decode(new byte[0], 151)).append(enabled);
               }
            } catch (Throwable error) {
               new StringBuilder(StringDecoder.decode(new byte[0], 222)).append(error.getMessage());
               return;
            }
         }

         OaidCoordinator.releaseLatch(OaidCoordinator.this);
      }
   }

   public final class StringCallback extends ResultCallback.ResultCallbackStub {
      @Override
      public final void onResult(int code, Bundle bundle) {
         new StringBuilder(ByteStrings.decode(new byte[0], 249)).append(code)
               .append(StringDecoder.decode(new byte[0], 73))
               .append(bundle);
         // Same rule as the boolean callback: a non-zero code releases the latch without writing,
         // and a failed read returns without releasing.
         if (code == 0) {
            try {
               OaidResult current = OaidCoordinator.this.result;
               if (current != null) {
                  current.oaid = bundle.getString(StringDecoder.decode(new byte[0], 40));
               }
            } catch (Throwable error) {
               new StringBuilder(ByteStrings.decode(new byte[0], 83)).append(error.getMessage());
               return;
            }
         }

         OaidCoordinator.releaseLatch(OaidCoordinator.this);
      }
   }
}
