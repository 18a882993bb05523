// Stand-in for the bundled ad SDK's watch of apps installed and removed: while it has listeners, a receiver of the
// system's package broadcasts tells them each package name.
package com.kwad.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(AppStateListener listener) {
        listeners.add(listener);
        Context context = ServiceProvider.getContext();
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                for (AppStateListener l : listeners) {
                    if (added) {
                        l.onPackageAdded(packageName);
                    } else {
                        l.onPackageRemoved(packageName);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public synchronized void removeListener(AppStateListener listener) {
        listeners.remove(listener);
        Context context = ServiceProvider.getContext();
        if (listeners.isEmpty() && receiver != null && context != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
