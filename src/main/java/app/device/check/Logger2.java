package app.device.check;

import com.chi.lp.StringCipher;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;
import app.device.support.log.core.LogPrinter;

public class Logger2 {

    public static void logInfo(String message) {
        LogPrinter
                .debugWithStack(StringDecoder.decodeString(new byte[]{}, 122), message);
    }

    public static void logError(String msg, Exception e) {
        LogPrinter
                .debugThrowable(StringCipher.decode(new byte[]{}, 239), msg, e);
    }

    public static void logWarning(String message) {
        LogPrinter
                .log(StringDecoder.decodeString(new byte[]{}, 27), message);
    }
}
