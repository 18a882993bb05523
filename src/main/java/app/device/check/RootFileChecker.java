/*
 * Decides whether the device looks rooted by running four checks in sequence: one shell command, a
 * scan of a decoded directory for entry names containing a decoded marker, existence tests on nine
 * decoded paths, and a second shell command. The first positive check logs a warning and ends the
 * search. Each shell check treats any stdout as positive and treats a start failure or any stderr
 * output as negative.
 */
package app.device.check;

import android.text.TextUtils;

import com.chi.lp.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class RootFileChecker {

    /**
     * 判断是否是root改机
     * @return true: root改机 false！：不是root改机
     */
    public static boolean isRooted() {
        // The || operators stop at the first true, so the known paths and the second shell command
        // run only when the earlier checks are negative.
        return checkRootIndicators() || checkKnownPaths() || checkShellRoot();
    }

    /**
     * 检查是否Root
     */
    private static boolean checkRootIndicators() {
        return checkShellCommand() || hasRootDirectoryEntry();
    }

    private static boolean hasRootDirectoryEntry() {
        File directory = new File(StringCipher.decode(new byte[]{}, 72));
        // A missing path or a plain file gives false. listFiles returns null when the directory
        // cannot be read, which also gives false.
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File child : files) {
                    // The match is on a substring of the entry's name, and the first matching
                    // entry returns true.
                    if (child.getName().contains(StringCipher.decode(new byte[]{}, 212))) {
                        Logger2.logWarning(StringCipher.decode(new byte[]{}, 96) + child.getName());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查是否是root
     */
    private static boolean checkShellRoot() {
        try {
            String command = StringDecoder.decodeString(new byte[]{}, 14);
            String output = ShellExecutor.runCommand(command);
            // Null or empty output means not rooted, and any non-empty output counts as rooted
            // whatever it contains.
            if (TextUtils.isEmpty(output)) {
                return false;
            }
            Logger2.logWarning(StringDecoder.decodeString(new byte[]{}, 151) + output);
            return true;
        } catch (Exception e) {
            // Any stderr output makes runCommand throw ShellException, so it ends up here as
            // false.
            return false;
        }
    }

    private static boolean checkKnownPaths() {
        for (String path : getKnownPaths()) {
            // Paths are tested in list order, and the first one that exists is logged and returns
            // true.
            if (new File(path).exists()) {
                Logger2.logWarning(StringDecoder.decodeString(new byte[]{}, 119) + path);
                return true;
            }
        }
        return false;
    }

    private static List<String> getKnownPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(StringCipher.decode(new byte[]{}, 224));
        paths.add(StringCipher.decode(new byte[]{}, 51));
        paths.add(StringDecoder.decodeString(new byte[]{}, 94));
        paths.add(StringDecoder.decodeString(new byte[]{}, 56));
        paths.add(StringCipher.decode(new byte[]{}, 254));
        paths.add(StringCipher.decode(new byte[]{}, 23));
        paths.add(StringDecoder.decodeString(new byte[]{}, 118));
        paths.add(StringCipher.decode(new byte[]{}, 139));
        paths.add(StringDecoder.decodeString(new byte[]{}, 161));
        return paths;
    }

    private static boolean checkShellCommand() {
        try {
            String command = StringDecoder.decodeString(new byte[]{}, 53);
            String result = ShellExecutor.runCommand(command);
            // This check uses the same rule as checkShellRoot but runs a different decoded
            // command.
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            Logger2.logWarning(StringCipher.decode(new byte[]{}, 196) + result);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
