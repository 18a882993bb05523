/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.base;

/** Marker that the SDK reads off an activity. */
public interface IOutApp {
}
