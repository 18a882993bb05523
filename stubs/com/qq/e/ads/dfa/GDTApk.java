/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.ads.dfa;

/** An app package offered for install. */
public class GDTApk {
}
