/*
 * Runs an Android service that hands most lifecycle callbacks to an SVSD delegate, which the SDK
 * plugin's factory creates once SdkManager is initialized. Binding creates the delegate at once on
 * the calling thread. Start commands instead trigger a background creation and queue each request
 * as a StartRequest until the delegate exists. When that background creation finishes, the main
 * thread calls the delegate's onCreate, replays the queued requests in arrival order, and only
 * then stores the delegate. enterAPPDownloadListPage is the static entry point that starts this
 * service.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.chi.lp.TextDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

import runtime.strings.codec.text.core.StringDecoder;

public class DownloadService extends Service {
    /**
     * Null until creation succeeds, so every forwarding callback checks it first. Nothing in this
     * class sets it back to null.
     */
    public SVSD delegate;
    /**
     * Set once a background creation has been submitted, so later asynchronous calls return false
     * without submitting another.
     */
    public boolean delegateLoading = false;
    // Start requests received before the delegate was created
    public LinkedList<StartRequest> pendingCommands = new LinkedList<>();

    /**
     * Static accessors that let the anonymous Runnables reach this instance's state.
     */
    public static SVSD setDelegate(DownloadService service, SVSD delegate) {
        service.delegate = delegate;
        return delegate;
    }

    public static LinkedList getPendingCommands(DownloadService service) {
        return service.pendingCommands;
    }

    /**
     * Returns true only when a delegate exists on return. If SdkManager is not initialized it
     * returns false and does nothing. With isSync true it builds the delegate and calls its
     * onCreate on the calling thread. With isSync false it returns false at once and builds the
     * delegate on SdkManager.executor.
     */
    public final boolean ensureDelegate(boolean isSync) {
        if (null != delegate) {
            return true;
        }
        SdkManager manager = SdkManager.getInstance();
        if (!manager.isInitialized()) {
            return false;
        }

        if (isSync) {
            try {
                delegate = manager.getPlugin().getPOFactory().getAPKDownloadServiceDelegate(this);
                delegate.onCreate();
                return true;
            } catch (Throwable e) {
                GDTLogger.w(StringDecoder.decode(new byte[]{}, 24), e);
                return false;
            }
        }
        if (delegateLoading) {
            return false;
        }
        delegateLoading = true;
        // Create the delegate in the background, then replay queued start requests on the main thread
        SdkManager.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final SVSD apkDownloadServiceDelegate = manager.getPlugin().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                    if (null == apkDownloadServiceDelegate) {
                        GDTLogger.w(StringDecoder.decode(new byte[]{}, 63));
                        return;
                    }
                    // The delegate is built off the main thread, but its onCreate and the replay
                    // run on the main looper. Service callbacks such as onStartCommand also run
                    // there, so no request can be queued between draining the list and assigning
                    // the field.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apkDownloadServiceDelegate.onCreate();
                            StartRequest poll;
                            while ((poll = (StartRequest) DownloadService.getPendingCommands(DownloadService.this).poll()) != null) {
                                apkDownloadServiceDelegate.onStartCommand(StartRequest.getIntent(poll), StartRequest.getFlags(poll), StartRequest.getStartId(poll));
                            }
                            // Assigned only after the queue is empty. Setting it earlier would let
                            // new start commands reach the delegate ahead of queued ones.
                            DownloadService.setDelegate(DownloadService.this, apkDownloadServiceDelegate);
                        }
                    });
                } catch (Throwable e) {
                    GDTLogger.w(StringDecoder.decode(new byte[]{}, 76), e);
                }
            }
        });
        // The asynchronous path always reports false, so onStartCommand queues the request it is
        // handling.
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (null != delegate) {
            return delegate.onBind(intent);
        }
        // Without a delegate, a bind is served only if the intent carries a non-empty string
        // extra. The delegate is then created synchronously because onBind must return its binder
        // now.
        String data = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 80));
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, 204)).append(data);
        if (!TextUtils.isEmpty(data) && ensureDelegate(true)) {
            return delegate.onBind(intent);
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (null != delegate) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (null != delegate) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (null != delegate) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (null != delegate) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no request, so this start is stopped. 2 is
        // Service.START_NOT_STICKY, which tells the system not to recreate the service for it.
        if (intent == null) {
            stopSelf(startId);
            return 2;
        }
        // Intents without the required non-empty extra are logged and dropped, and nothing is
        // queued for them.
        if (TextUtils.isEmpty(intent.getStringExtra(StringDecoder.decode(new byte[]{}, 103)))) {
            GDTLogger.w(TextDecoder.decode(new byte[]{}, 252));
            return 2;
        } else if (ensureDelegate(false)) {
            return delegate.onStartCommand(intent, flags, startId);
        } else {
            // Requests are replayed in arrival order. For example, starts with startId 1 and 2
            // that arrive before creation finishes reach the delegate as 1 then 2, with their
            // original flags.
            pendingCommands.add(new StartRequest(intent, flags, startId));
            return 2;
        }
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        if (null != delegate) {
            delegate.onTaskRemoved(intent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (null != delegate) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (null != delegate) {
            return delegate.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    /**
     * A null context is logged as an error and no service starts. Otherwise the intent carries the
     * SDK's app identifier as an extra and a fixed action.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(TextDecoder.decode(new byte[]{}, 15));
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        String identifier = SdkManager.getInstance().getAppIdentifier();
        intent.putExtra(TextDecoder.decode(new byte[]{}, 204), identifier);
        intent.setAction(StringDecoder.decode(new byte[]{}, 223));
        context.startService(intent);
    }

    /**
     * Snapshot of one onStartCommand call, kept so it can be replayed to the delegate with its
     * original arguments.
     */
    public static class StartRequest {
        public final int flags;
        public final Intent intent;
        public final int startId;

        public StartRequest(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }

        public static Intent getIntent(StartRequest request) {
            return request.intent;
        }

        public static int getStartId(StartRequest request) {
            return request.startId;
        }

        public static int getFlags(StartRequest request) {
            return request.flags;
        }
    }
}
