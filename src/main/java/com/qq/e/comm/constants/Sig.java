/*
 * Holds the asset plugin's verification value, decoded during class initialisation.
 */
package com.qq.e.comm.constants;

import com.chi.lp.ByteStrings;

public class Sig {
  /**
   * 资源插件的校验值
   */
  public static String ASSET_PLUGIN_SIG = ByteStrings.decode(new byte[]{}, 95);
}
