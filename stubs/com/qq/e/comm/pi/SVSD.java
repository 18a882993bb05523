/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/** Delegate that the SDK plug-in gives DownloadService. */
public interface SVSD {
  void onCreate();

  int onStartCommand(Intent intent, int flags, int startId);

  IBinder onBind(Intent intent);

  boolean onUnbind(Intent intent);

  void onRebind(Intent intent);

  void onConfigurationChanged(Configuration configuration);

  void onLowMemory();

  void onTrimMemory(int level);

  void onTaskRemoved(Intent intent);

  void onDestroy();
}
