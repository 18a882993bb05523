/* Stand-in for the JPush (Jiguang) push SDK (its Android SDK is not served by any registry): only the members this project calls. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the result of a wake-up by the push service and hands the woken process id on to onWake. */
public class WakedResultReceiver extends BroadcastReceiver {
  public static final String EXTRA_PID = "pid";

  @Override
  public void onReceive(Context context, Intent intent) {
    onWake(intent.getIntExtra(EXTRA_PID, 0));
  }

  public void onWake(int pid) {
  }
}
