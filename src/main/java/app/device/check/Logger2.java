/*
 * Forwards debug, error and warning messages to app.assets.archive.Logger2, each level using its
 * own fixed decoded tag.
 */
package app.device.check;

import com.chi.lp.StringCipher;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class Logger2 {

    public static void logInfo(String message) {
        app.assets.archive.Logger2
                .debugWithStack(StringDecoder.decodeString(new byte[]{}, 122), message);
    }

    public static void logError(String msg, Exception e) {
        app.assets.archive.Logger2
                .debugThrowable(StringCipher.decode(new byte[]{}, 239), msg, e);
    }

    public static void logWarning(String message) {
        app.assets.archive.Logger2
                .log(StringDecoder.decodeString(new byte[]{}, 27), message);
    }
}
