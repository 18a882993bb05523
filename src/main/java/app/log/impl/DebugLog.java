/*
 * Debug logging wrapper that writes to android.util.Log only when a runtime check passes. The
 * check fetches a string through a reflective static call and hashes it with DigestUtil. It then
 * compares the hex against an expected value decoded at runtime. The outcome is cached in
 * enabledState so later d, e and w calls reuse it. Tags, class names and method names are all
 * decoded at runtime.
 */
package app.log.impl;

import android.util.Log;

import com.chi.lp.StringDecoder;

import java.lang.reflect.Method;

import app.text.codec.impl.core.StringCipher;

public class DebugLog {
   // -1: not checked yet, 0: disabled, 1: enabled
   public static int enabledState = -1;

   static {
      StringDecoder.decode(new byte[]{}, 253);
   }

   /**
    * The tag is decoded on each call, and nothing is logged unless isDebugEnabled returns true.
    */
   public static void d(String msg) {
      if (isDebugEnabled()) {
         String tag = StringCipher.decode(new byte[0], 163);
         Log.d(tag, msg);
      }
   }

   // Logging is turned on only when the looked-up value hashes to the expected digest.
   public static boolean isDebugEnabled() {
      // Once a state is cached it answers directly, skipping the reflective lookup and the hash.
      if (enabledState == 1) {
         return true;
      } else if (enabledState == 0) {
         return false;
      } else {
         if (enabledState == -1) {
            try {
               String token = invokeStringMethod(StringCipher.decode(new byte[0], 131));
               if (token != null) {
                  String hex = DigestUtil.digestHex(token);
                  if (StringDecoder.decode(new byte[]{}, 134).equals(hex)) {
                     enabledState = 1;
                     return true;
                  }
               }
            } catch (Throwable e) {
            }

            // A null value, a digest mismatch or any exception all cache 0, so a failed check is
            // not retried.
            enabledState = 0;
         }

         return false;
      }
   }

   // Calls a static String method looked up by reflection; null on any failure.
   public static String invokeStringMethod(String name) {
      try {
         String clsName = StringDecoder.decode(new byte[]{}, 249);
         Class<?> cls = Class.forName(clsName);
         String met = StringDecoder.decode(new byte[]{}, 18);
         // The lookup takes a single String parameter and invoke gets a null receiver, so the
         // target must be a static method taking one String. A non-String return fails the cast
         // and yields null.
         Method method = cls.getDeclaredMethod(met, String.class);
         Object result = method.invoke((Object)null, name);
         return (String)result;
      } catch (Throwable e) {
         return null;
      }
   }

   public static void e(String msg, Throwable throwable) {
      if (isDebugEnabled()) {
         String tag = StringCipher.decode(new byte[0], 245);
         Log.e(tag, msg, throwable);
      }
   }

   public static void w(String msg, Throwable throwable) {
      if (isDebugEnabled()) {
         String tag = StringCipher.decode(new byte[0], 197);
         Log.w(tag, msg, throwable);
      }
   }
}
