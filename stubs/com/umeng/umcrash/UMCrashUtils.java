/* Stand-in for the Umeng crash SDK (not served by any registry): only the members this project calls. */
package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

public class UMCrashUtils {
  /** Cuts the text to at most maxBytes bytes of UTF-8 without splitting a character. */
  public static String splitByByte(String text, int maxBytes) {
    if (text == null || text.getBytes(StandardCharsets.UTF_8).length <= maxBytes) {
      return text;
    }
    int bytes = 0;
    int end = 0;
    while (end < text.length()) {
      int cp = text.codePointAt(end);
      int size = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
      if (bytes + size > maxBytes) {
        break;
      }
      bytes += size;
      end += Character.charCount(cp);
    }
    return text.substring(0, end);
  }
}
