/*
 * Binds to a fixed service component, waits for its binder and asks it for an ID through
 * IdQueryService's proxy, returning "" on any failure. The ServiceConnection hands the binder to
 * getOAID through a one-slot queue, so getOAID blocks on take() until onServiceConnected runs.
 * After bindService succeeds, the finally block always unbinds.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.oaid.ipc.IdQueryService;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdOaidReader {
    /**
     * Capacity 1: the queue holds the single binder of one binding, and put() blocks if a second
     * binder arrives before the first is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceIdOaidReader.getBinderQueue(ServiceIdOaidReader.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceIdOaidReader(Context context) {
        this.mContext = context;
    }

    /**
     * The anonymous connection uses this static accessor to reach the outer instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceIdOaidReader serviceIdOaidReader) {
        return serviceIdOaidReader.binderQueue;
    }

    public final String getOAID() {
        String id = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 244));
            // Flag 1 is Context.BIND_AUTO_CREATE. When binding returns false, nothing is bound, so
            // nothing is unbound and "" is returned.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // take() waits with no timeout. onServiceConnected is delivered on the main
                    // thread, so getOAID must be called from another thread, or it never returns.
                    IBinder take = this.binderQueue.take();
                    IdQueryService.IdQueryServiceProxy idQueryServiceProxy = new IdQueryService.IdQueryServiceProxy(take);
                    id = idQueryServiceProxy.getID();
                    StringBuilder sb = new StringBuilder(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 250));
                    sb.append(id);
                } catch (Exception e) {
                } finally {
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return id;
    }
}
