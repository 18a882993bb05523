/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine;

public interface OnInitializationCallback {
  /** code 0 means success. */
  void onInitializationCompleted(int code);
}
