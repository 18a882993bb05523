/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine;

public class SolarEngineConfig {
  OnAttributionListener attributionListener;

  public void setOnAttributionListener(OnAttributionListener listener) {
    this.attributionListener = listener;
  }

  public static class Builder {
    public Builder logEnabled() {
      return this;
    }

    public Builder enable2GReporting(boolean enable) {
      return this;
    }

    public Builder isDebugModel(boolean debug) {
      return this;
    }

    public SolarEngineConfig build() {
      return new SolarEngineConfig();
    }
  }
}
