/*
 * Hashes a string's UTF-8 bytes with a digest algorithm named at runtime and returns the digest as
 * lowercase hex, two characters per byte. DebugLog uses it to compare a looked-up value with an
 * expected digest.
 */
package app.log.impl;

import com.chi.lp.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtil {
   public static String digestHex(String input) {
      byte[] digest;
      try {
         String algo = StringDecoder.decode(new byte[]{}, 194);
         MessageDigest digestUtil = MessageDigest.getInstance(algo);
         digest = digestUtil.digest(input.getBytes(StandardCharsets.UTF_8));
      } catch (Throwable e) {
         String message = StringDecoder.decode(new byte[]{}, 28);
         app.log.impl.DebugLog.e(message, e);
         // Returns null on any failure, including a null input or an unavailable algorithm.
         return null;
      }

      StringBuilder hexString = new StringBuilder(digest.length * 2);
      byte[] bytes = digest;
      int length = digest.length;

      for(int i = 0; i < length; ++i) {
         byte aDigest = bytes[i];
         // Masking to 0..255 avoids sign extension: byte -6 becomes 250 and prints "fa" instead of
         // "fffffffa".
         int number = aDigest & 255;
         if (number < 16) {
            // pad single hex digits to two characters
            String padding = StringDecoder.decode(new byte[]{}, 255);
            hexString.append(padding);
         }

         hexString.append(Integer.toHexString(number));
      }

      return hexString.toString();
   }
}
