/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.pi;

/** The hybrid (web page) ad. */
public interface HADI {
  void loadUrl(String url);
}
