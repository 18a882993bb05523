// Stand-in for the ad SDK's service-proxy type: the lifecycle of a host Service handed to plug-in code.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    void onCreate(Service service);

    int onStartCommand(Service service, Intent intent, int flags, int startId);

    IBinder onBind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);

    void onRebind(Service service, Intent intent);

    void onDestroy(Service service);
}
