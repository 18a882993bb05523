/* Stand-in for the ByteDance AppLog analytics SDK (not served by any registry): only the members this project calls. */
package com.bytedance.applog;

public class InitConfig {
  private final String aid;
  private final String channel;
  private ILogger logger;
  private boolean logEnable;

  public InitConfig(String aid, String channel) {
    this.aid = aid;
    this.channel = channel;
  }

  String getAid() {
    return aid;
  }

  String getChannel() {
    return channel;
  }

  public void setUriConfig(int uriConfig) {
  }

  public void setLogEnable(boolean enable) {
    this.logEnable = enable;
  }

  public void setEnablePlay(boolean enable) {
  }

  public void setLogger(ILogger logger) {
    this.logger = logger;
  }

  void log(String message) {
    if (logEnable && logger != null) {
      logger.log(message, null);
    }
  }
}
