/* Stand-in for a part of the ByteDance AppLog SDK (not served by any registry): only the members this project calls. */
package com.bytedance.applog.log;

/** Receives each log record of the SDK. */
public interface ILogProcessor {
  void onLog(LogInfo logInfo);
}
