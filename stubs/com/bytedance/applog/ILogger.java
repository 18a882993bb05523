/* Stand-in for the ByteDance AppLog analytics SDK (not served by any registry): only the members this project calls. */
package com.bytedance.applog;

public interface ILogger {
  void log(String message, Throwable throwable);
}
