/*
 * Runs one decoded shell command and compares its output with a decoded expected string. A match
 * means rooted, no output means not rooted, and any other output falls back to the app's
 * debuggable flag.
 */
package app.device.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class RootDetector {

    private static String executeCommand(String command) {
        try {
            // This returns null when the command cannot start or writes anything to stderr,
            // because runCommand throws in both cases.
            return ShellExecutor.runCommand(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isRooted(Context context) {
        return hasRootOrDebugFlag(context);
    }

    // No command output gives false, the expected output gives true, otherwise the debuggable flag decides
    private static boolean hasRootOrDebugFlag(Context context) {
        String result = executeCommand(StringDecoder.decodeString(new byte[]{}, 126));
        if (result == null) {
            return false;
        }

        String inputStreamStr = StringDecoder.decodeString(new byte[]{}, 21);
        // The comparison is exact, so the expected string must also contain the separator that
        // runCommand appends after each non-empty line.
        if (!(inputStreamStr).equals(result)) {
            int flags = context.getApplicationInfo().flags;
            boolean isDebug = ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            Logger2.logInfo(StringDecoder.decodeString(new byte[]{}, 130) + isDebug);
            return isDebug;
        }
        return true;
    }
}
