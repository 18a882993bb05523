/* Stand-in for a part of the ByteDance AppLog SDK (not served by any registry): only the members this project calls. */
package com.bytedance.applog.log;

/** One log record: level (1 debug, 2 info, 3 warn, 4-5 error), thread, app id, and message. */
public class LogInfo {
  private final int level;
  private final String thread;
  private final String appId;
  private final String message;

  private LogInfo(Builder builder) {
    level = builder.level;
    thread = builder.thread;
    appId = builder.appId;
    message = builder.message;
  }

  public static Builder builder() {
    return new Builder();
  }

  public int getLevel() {
    return level;
  }

  /** The records that this module builds carry no throwable. */
  public Throwable getThrowable() {
    return null;
  }

  public String toLiteString() {
    return "[" + appId + "][" + thread + "] " + message;
  }

  public static class Builder {
    private int level;
    private String thread;
    private String appId;
    private String message;

    public Builder level(int level) {
      this.level = level;
      return this;
    }

    public Builder thread(String thread) {
      this.thread = thread;
      return this;
    }

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public LogInfo build() {
      return new LogInfo(this);
    }
  }
}
