/* Stand-in for the JPush (Jiguang) push SDK (its Android SDK is not served by any registry): only the members this project calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** No push server is reached: the registration id is made once per install and wake reports are kept in memory. */
public class JPushInterface {
  private static final String PREFS = "jpush_stand_in";
  private static final List<Bundle> WAKE_REPORTS = new ArrayList<>();

  public static void setDebugMode(boolean debug) {
  }

  public static String getRegistrationID(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    String id = prefs.getString("registration_id", null);
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString("registration_id", id).apply();
    }
    return id;
  }

  /** Records that the app was woken from a push, with the wake data and its source type. */
  public static synchronized void reportWakedData(Context context, Bundle data, int wakeType) {
    Bundle report = data == null ? new Bundle() : new Bundle(data);
    report.putInt("wake_type", wakeType);
    WAKE_REPORTS.add(report);
  }

  public static synchronized List<Bundle> wakeReports() {
    return new ArrayList<>(WAKE_REPORTS);
  }
}
