/*
 * Process-wide logging entry point that sends each call to an optional custom printer and to a
 * built-in AndroidLogPrinter. Long messages are split into chunks only for the built-in printer.
 * Enable state and the tag whitelist are forwarded to AndroidLogPrinter.
 */
package app.logging;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {

    private static volatile LogManager instance;

    private static ReentrantLock lock = new ReentrantLock();

    private AndroidLogPrinter androidPrinter = new AndroidLogPrinter();

    private LogPrinter printer;

    private LogManager() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the lock.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public void printLog(int level, String tag, String msg, Throwable tr) {
        // The custom printer gets the whole message, even an empty one.
        if (printer != null) {
            printer.println(level, tag, msg, tr);
        }
        if (androidPrinter != null && !TextUtils.isEmpty(msg)) {
            // 长消息按 3000 字符分段输出, 最后一段包含剩余部分
            int count = msg.length() / 3000;
            if (count >= 1) {
                for (int i = 0; i < count; i++) {
                    String buffMsg = null;
                    if (i == count - 1) {
                        buffMsg = msg.substring(i * 3000);
                    } else {
                        buffMsg = msg.substring(i * 3000, (i + 1) * 3000);
                    }
                    androidPrinter.println(level, tag, buffMsg, tr);
                }
            } else {
                androidPrinter.println(level, tag, msg, tr);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        if (androidPrinter != null) {
            androidPrinter.setEnabled(enabled);
        }
    }

    public void addTags(List<String> tags) {
        AndroidLogPrinter.addTags(tags);
    }

    public void setPrinter(LogPrinter printer) {
        this.printer = printer;
    }

    /**
     * Returns null for null bytes or seed below 1. If seed is at least the array length, it
     * returns the whole array as a string. Otherwise it decodes the first seed bytes and drops the
     * last char: ten bytes with seed 4 give three characters for single-byte text.
     */
    public String decodeBytes(byte[] bytes, int seed) {
        if (bytes == null || seed < 1) {
            return null;
        }

        int end = seed;
        if (end >= bytes.length) {
            return new String(bytes);
        }

        String result = new String(Arrays.copyOf(bytes, end));
        result = result.substring(0, result.length() - 1);
        return result;
    }
}
