/* Stand-in for a part of the ByteDance AppLog SDK (not served by any registry): only the members this project calls. */
package com.bytedance.bdtracker;

/** The SDK's configuration as its logger reads it: the app id (m) and the SDK version text (G). */
public class d {
  public String m;
  public String G;
}
