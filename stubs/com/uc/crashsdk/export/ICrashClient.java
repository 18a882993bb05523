/* Stand-in for the UC crash SDK (not served by any registry): only the members this project calls. */
package com.uc.crashsdk.export;

import java.io.File;

/** Callbacks that the crash SDK makes to the host app. */
public interface ICrashClient {
  void onAddCrashStats(String key, int countWithKey, int countOfAllKeys);

  void onCrashRestarting(boolean isNativeCrash);

  String onGetCallbackInfo(String type, boolean appendExtraData);

  void onLogGenerated(File logFile, String logType);

  void onClientProcessLogGenerated(String processName, File logFile, String logType);

  File onBeforeUploadLog(File logFile);
}
