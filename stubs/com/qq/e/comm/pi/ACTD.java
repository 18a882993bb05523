/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** Delegate that the SDK plug-in gives ADActivity. */
public interface ACTD {
  void onBeforeCreate(Bundle bundle);

  void onAfterCreate(Bundle bundle);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onBackPressed();

  void onConfigurationChanged(Configuration configuration);

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();
}
