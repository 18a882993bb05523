/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

/** Factory of the SDK plug-in's delegates. */
public interface POFactory {
  ACTD getActivityDelegate(String name, Activity activity);

  SVSD getAPKDownloadServiceDelegate(Service service);

  DFA getGDTApkDelegate(IGDTApkListener listener);

  HADI getHybridAD(HybridADSetting setting, HybridADListener listener);
}
