/*
 * Detects hooking frameworks by trying to load each of six decoded class names with Class.forName;
 * the first one that loads makes the check return true. Each name that fails to load is logged as
 * a warning, so a device with no matches produces six log lines.
 */
package app.device.check;

import com.chi.lp.StringCipher;

import java.util.ArrayList;
import java.util.List;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class HookClassChecker {

    private static boolean checkHookClasses() {
        List<String> hookClasses = getHookClassNames();

        for (String hookClass : hookClasses) {
            try {
                // A successful load means the class is visible to this class loader, and that is
                // the only test applied.
                Class.forName(hookClass);
                return true;
            } catch (ClassNotFoundException ignored) {
                Logger2.logWarning(StringCipher.decode(new byte[]{}, 34) + hookClass);
            }
        }

        return false;
    }

    /**
     * 判断是否hook
     * @return true: hook false： 没有hook
     */
    public static boolean isHookDetected() {
        return checkHookClasses();
    }

    /**
     * A fresh list is built on every call, and its order sets which name is tried first.
     */
    private static List<String> getHookClassNames() {
        List<String> classNames = new ArrayList<>();
        classNames.add(StringDecoder.decodeString(new byte[]{}, 133));
        classNames.add(StringCipher.decode(new byte[]{}, 159));
        classNames.add(StringDecoder.decodeString(new byte[]{}, 15));
        classNames.add(StringCipher.decode(new byte[]{}, 77));
        classNames.add(StringCipher.decode(new byte[]{}, 251));
        classNames.add(StringDecoder.decodeString(new byte[]{}, 211));
        return classNames;
    }
}
