/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.bdtracker;

public class StringBuilderUtil {
  public static StringBuilder create(String start) {
    return new StringBuilder(String.valueOf(start));
  }
}
