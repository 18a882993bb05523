/* Stand-in for the Umeng crash SDK (not served by any registry): only the members this project calls. */
package com.umeng.umcrash;

/** Gives extra text to attach to a crash report. */
public interface UMCrashCallback {
  String onCallback();
}
