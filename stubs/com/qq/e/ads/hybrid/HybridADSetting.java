/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.ads.hybrid;

/** Settings of a hybrid (web page) ad. */
public class HybridADSetting {
}
