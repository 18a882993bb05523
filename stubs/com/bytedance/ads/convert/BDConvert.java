/* Stand-in for the ByteDance conversion SDK (not served by any registry): only the members this project calls. */
package com.bytedance.ads.convert;

import android.content.Context;
import com.bytedance.applog.AppLog;

/** Ties conversion tracking to an AppLog instance; the stand-in reports nothing further. */
public class BDConvert {
  private static final BDConvert INSTANCE = new BDConvert();

  public static BDConvert getInstance() {
    return INSTANCE;
  }

  public void init(Context context, AppLog appLog) {
  }
}
