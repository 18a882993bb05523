/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.pi;

import android.content.Context;
import com.qq.e.ads.dfa.GDTApk;

/** Delegate that the SDK plug-in gives GDTApkManager. */
public interface DFA {
  void loadGDTApk();

  void startInstall(Context context, GDTApk apk);
}
