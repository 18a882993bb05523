/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.dr;

import android.content.Context;

/** One way of reading the device's OAID. */
public interface OaidApi {
  String getName();

  boolean support(Context context);

  OaidInfo getOaid(Context context);

  /** What a reader found. */
  class OaidInfo {
    public String oaid;
    public Boolean isTrackLimited;
  }
}
