/*
 * Writes log lines to android.util.Log after filtering by tag, enabled flag and loggability. It
 * prefixes messages with caller details when the default tag is loggable. The whitelist is static,
 * so tags added through addTags apply to every instance, while the enabled flag is per instance.
 */
package app.logging;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.chi.lp.StringDecoder;

import java.util.HashMap;
import java.util.List;

import app.util.text.codec.bytes.ByteDecoder;

public class AndroidLogPrinter implements LogPrinter {

    private boolean enabled = true;

    private String tagPrefix = StringDecoder.decodeBytes(new byte[]{}, 185);

    private String defaultTag = ByteDecoder.decode(new byte[]{}, 253);

    private static HashMap<String, String> tagWhitelist = new HashMap<>();

    @Override
    public void println(int level, String tag, String msg, Throwable tr) {
        String mTag = tag;

        // A null or empty tag drops the message before any filtering.
        if (TextUtils.isEmpty(mTag)) {
            return;
        }

        // API 25 及以下, Tag 超过 23 字节时替换为固定 Tag
        if (Build.VERSION.SDK_INT <= 25 && tag.getBytes().length > 23) {
            mTag = StringDecoder.decodeBytes(new byte[]{}, 35);
        }

        boolean isLoggableTag = Log.isLoggable(defaultTag, level);
        boolean isLoggableTagLevel = Log.isLoggable(mTag, level);
        // A message is dropped only when all checks fail: the tag is not whitelisted, the printer
        // is disabled, and neither the default tag nor this tag is loggable at the level; any one
        // passing lets it through.
        if (tagWhitelist != null && !tagWhitelist.containsKey(mTag) && !enabled &&
                !isLoggableTag && !isLoggableTagLevel) {
            return;
        }

        if (isLoggableTag) {
            // 在消息前加上调用方的类名、方法名和行号
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Index 5 is a fixed depth in the call chain, so any added or removed wrapper between
            // the caller and println shifts which frame is reported.
            StackTraceElement stackTraceElement = stackTraceElements[5];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            int lineNumber = stackTraceElement.getLineNumber();
            // If the separator is absent, lastIndexOf returns -1 and the +1 keeps the whole name.
            className = className.substring(className.lastIndexOf(StringDecoder.decodeBytes(new byte[]{}, 157)) + 1);
            msg = className + StringDecoder.decodeBytes(new byte[]{}, 77) + methodName
                    + ByteDecoder.decode(new byte[]{}, 238) + lineNumber
                    + StringDecoder.decodeBytes(new byte[]{}, 199) + msg;
        }

        // The prefix is applied after the isLoggable checks, so those checks see the unprefixed
        // tag.
        mTag = tagPrefix + mTag;

        switch (level) {
            case VERBOSE:
                Log.v(mTag, msg, tr);
                break;
            case DEBUG:
                Log.d(mTag, msg, tr);
                break;
            case INFO:
                Log.i(mTag, msg, tr);
                break;
            case WARN:
                Log.w(mTag, msg, tr);
                break;
            case ERROR:
                Log.e(mTag, msg, tr);
                break;
            // Levels outside 2–6, including ASSERT (7), fall here and are logged at info level
            // without the throwable.
            default:
                Log.i(mTag, msg);
                break;
        }
    }

    /**
     * The map works as a set whose values are unused; a null or empty list does nothing and
     * duplicate tags simply overwrite.
     */
    public static void addTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                tagWhitelist.put(tags.get(i), "");
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
