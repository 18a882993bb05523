/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import com.bytedance.applog.log.LoggerImpl;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Binds a service, makes one call on it through the caller, and unbinds. Call it off the main thread. */
public class ServiceBinder<S, R> {
  private static final long CONNECT_TIMEOUT_MS = 3000;
  private final Context context;
  private final Intent intent;
  private final Caller<S, R> caller;

  public interface Caller<S, R> {
    S asInterface(IBinder binder);

    R call(S service) throws RemoteException;
  }

  public ServiceBinder(Context context, Intent intent, Caller<S, R> caller) {
    this.context = context;
    this.intent = intent;
    this.caller = caller;
  }

  public R invoke() {
    final CountDownLatch connected = new CountDownLatch(1);
    final IBinder[] binder = new IBinder[1];
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        binder[0] = service;
        connected.countDown();
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    boolean bound = false;
    try {
      bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      if (!bound || !connected.await(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS) || binder[0] == null) {
        return null;
      }
      return caller.call(caller.asInterface(binder[0]));
    } catch (Throwable t) {
      LoggerImpl.global().error(1, "service call failed", t);
      return null;
    } finally {
      if (bound) {
        try {
          context.unbindService(connection);
        } catch (Throwable ignored) {
        }
      }
    }
  }
}
