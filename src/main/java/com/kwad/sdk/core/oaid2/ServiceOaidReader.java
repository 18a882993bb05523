/*
 * Binds to a fixed service component with a set action and the caller's package name as an extra.
 * It waits for the binder and reads an ID through OaidReader's proxy. A capacity-1 queue passes
 * the binder from onServiceConnected to the waiting getOAID call. After a successful bind, the
 * connection is unbound in a finally block, and "" is returned on any failure.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.oaid.ipc.OaidReader;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceOaidReader {
    /**
     * Capacity 1: at most one binder per binding waits here until getOAID takes it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceOaidReader.getBinderQueue(ServiceOaidReader.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public Context mContext;

    public ServiceOaidReader(Context context) {
        this.mContext = context;
    }

    /**
     * The anonymous ServiceConnection uses this static accessor to put the received binder into
     * the queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceOaidReader serviceOaidReader) {
        return serviceOaidReader.binderQueue;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 144));
            intent.setAction(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 21));
            // The extra carries this app's own package name, which the bound service receives with
            // the request.
            intent.putExtra(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 42), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE; a false result skips the query and returns "".
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 3)).append(bindService);
            if (bindService) {
                try {
                    // take() blocks without a timeout until onServiceConnected runs on the main
                    // thread, so this must not be called on the main thread.
                    IBinder take = this.binderQueue.take();
                    OaidReader.OaidReaderProxy oaidReaderProxy = new OaidReader.OaidReaderProxy(take);
                    oaid = oaidReaderProxy.getOAID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 210)).append(oaid);
                } catch (Exception e) {
                } finally {
                    // This is reached only after a successful bind, so every bind is paired with
                    // one unbind, even when the proxy call throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
