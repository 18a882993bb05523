/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.bdtracker;

/** A value computed once, on the first get, from the parameters of that call. */
public abstract class LazyValue<T> {
  private volatile T value;
  private volatile boolean computed;

  protected abstract T create(Object[] params);

  public T get(Object... params) {
    if (!computed) {
      synchronized (this) {
        if (!computed) {
          value = create(params);
          computed = true;
        }
      }
    }
    return value;
  }
}
