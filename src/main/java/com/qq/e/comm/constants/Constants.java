/*
 * Holds shared SDK constants, including a sentinel for an absent ecpm and a deprecated key name.
 */
package com.qq.e.comm.constants;

import com.chi.lp.ByteStrings;

public class Constants {

  /**
   * -1为没有ecpm
   */
  public static final int NONE_ECPM = -1;

  public static final class KEYS {
    /**
     * 该字段已废弃
     */
    @Deprecated public static final String EXPOSED_CLICK_URL_KEY = ByteStrings.decode(new byte[]{}, 145);
  }
}
