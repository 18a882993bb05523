/*
 * Computes hex digests of files and strings with java.security.MessageDigest, using algorithm
 * names resolved from decoded strings. Both digest methods hash bytes and pass the raw digest to
 * toHex, which maps each byte through byteToHex to two entries of the hexChars table, high nibble
 * first. digestOfFile reports failure as an empty string rather than an exception, and the
 * signature check in this package treats an empty digest as a failed match.
 */
package com.qq.e.comm.managers.plugin;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import guard.strings.runtime.codec.table.StringTable;

public class DigestUtil {
  /**
   * Sixteen strings indexed by nibble value 0 to 15; byteToHex reads two of them for each byte.
   */
  public static final String[] hexChars = new String[]{StringDecoder.decode(new byte[0], 11), StringTable.decode(new byte[0], 16), StringDecoder.decode(new byte[0], 58), StringTable.decode(new byte[0], 147), StringTable.decode(new byte[0], 4), StringTable.decode(new byte[0], 137), StringTable.decode(new byte[0], 240), StringTable.decode(new byte[0], 64), StringTable.decode(new byte[0], 126), StringDecoder.decode(new byte[0], 156), StringTable.decode(new byte[0], 18), StringTable.decode(new byte[0], 181), StringDecoder.decode(new byte[0], 12), StringTable.decode(new byte[0], 217), StringTable.decode(new byte[0], 55), StringTable.decode(new byte[0], 125)};

  public static String toHex(byte[] bytes) {
    StringBuffer stringBuffer = new StringBuffer();
    for (byte b : bytes) {
      stringBuffer.append(byteToHex(b));
    }
    return stringBuffer.toString();
  }

  public static String byteToHex(byte b) {
    // Widens the signed byte to 0..255: for example -1 becomes 255, giving indices 15 and 15,
    // while 26 gives indices 1 and 10.
    int i = b;
    if (i < 0) {
      i += 256;
    }
    return hexChars[i / 16] + hexChars[i % 16];
  }

  public static String digestOfFile(File file) {
    if (file != null && file.exists()) {
      FileInputStream fileInputStream = null;
      String result;
      try {
        MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[0], 155));
        fileInputStream = new FileInputStream(file);
        // Reads in 16 KiB chunks; read returns -1 at end of stream, and any count that is not
        // positive ends the loop.
        byte[] buffer = new byte[16384];
        while (true) {
          int read = fileInputStream.read(buffer);
          if (read > 0) {
            instance.update(buffer, 0, read);
          } else {
            break;
          }
        }
        result = toHex(instance.digest());
      } catch (Exception exception) {
        if (fileInputStream != null) {
          try {
            fileInputStream.close();
          } catch (Exception closeException) {
          }
        }
        return "";
      } catch (Throwable throwable) {
        if (fileInputStream != null) {
          try {
            fileInputStream.close();
          } catch (Exception closeException) {
          }
        }
        throw throwable;
      }
      try {
        fileInputStream.close();
      } catch (Exception exception) {
      }
      return result;
    }
    return "";
  }

  public static String digestOfString(String str) {
    String str2 = null;
    try {
      str2 = new String(str);
      // Encodes the string to bytes in a charset named by a decoded string, hashes them and
      // hex-encodes the digest; exceptions are swallowed.
      str2 = toHex(MessageDigest.getInstance(StringTable.decode(new byte[0], 112)).digest(str2.getBytes(StringTable.decode(new byte[0], 62))));
    } catch (Exception exception) {
    }
    return str2;
  }
}
