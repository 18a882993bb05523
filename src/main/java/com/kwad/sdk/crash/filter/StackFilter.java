/*
 * Decides whether a crash should be dropped, judging either by its message or by its stack traces.
 * Stack checks walk up to five traces of a throwable's cause chain and look for a class name
 * containing any configured ignore prefix. A hit is then cancelled if any class name contains a
 * configured exclude package, and isIgnoredName applies the same two-list rule to a single string.
 * Message checks try a fixed substring, two fixed prefixes, a plugin name match and then exact
 * membership in a set. Both prefix lists are read from the CrashConfig singleton on every call.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.library.solder.lib.PluginNameMatcher;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import protect.string.codec.text.decoder.StringCipher;

public final class StackFilter {
    /**
     * Exact-match message set used by shouldIgnore; it is filled once by the static block below
     * and never changed afterwards.
     */
    private static Set<String> ignoredNames = new HashSet<>();

    static {
        ignoredNames.add(StringCipher.decode(new byte[]{}, 218));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 6));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 53));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 180));
        ignoredNames.add(StringCipher.decode(new byte[]{}, 221));
        ignoredNames.add(StringDecoder.decode(new byte[]{}, 89));
        ignoredNames.add(StringCipher.decode(new byte[]{}, 0));
        ignoredNames.add(StringCipher.decode(new byte[]{}, 64));
    }

    /**
     * 多个异常信息中是否包含需要忽略的信息
     * @param throwableList 异常信息
     * @return true 包含 false 不包含
     */
    private static boolean hasIgnoredTrace(@NonNull List<StackTraceElement[]> throwableList) {
        // Stops at the first trace array that matches, so deeper causes are not examined once an
        // outer one hits.
        for (StackTraceElement[] traces : throwableList) {
            if (matchesIgnoredStack(traces)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用栈是否匹配已知堆栈
     * @param traces 调用堆栈
     * @return true 匹配成功 false 匹配失败
     */
    private static boolean matchesIgnoredStack(StackTraceElement[] traces) {
        if (traces == null || traces.length == 0) {
            return false;
        }

        // A null or empty prefix list is treated as ignore-everything, so any non-empty trace
        // matches.
        String[] ignorePackagePrefixes = CrashConfig.getInstance().getIgnorePackagePrefixes();
        if (ignorePackagePrefixes == null || ignorePackagePrefixes.length == 0) {
            return true;
        }
        boolean isIgnoredTrace = false;
        // Only the latest result is kept, and the break makes sure that result is the true one
        // whenever some prefix matched.
        for (String namePrefix : ignorePackagePrefixes) {
            isIgnoredTrace = matchesClassName(traces, namePrefix);
            if (isIgnoredTrace) {
                break;
            }
        }
        if (isIgnoredTrace) {
            // 命中排除列表时不视为匹配
            String[] excludePackages = CrashConfig.getInstance().getExcludePackages();
            // Excludes are checked only after an ignore hit, so an exclude package can veto a
            // match but never create one; e.g. with prefixes {"a.b"} and excludes {"a.b.c"}, a
            // trace holding a.b.c.X is not ignored, while one holding only a.b.Y is.
            for (String packageName : excludePackages) {
                if (containsExcludedClass(traces, packageName)) {
                    return false;
                }
            }
        }
        return isIgnoredTrace;
    }

    private static boolean containsExcludedClass(StackTraceElement[] traces, String packageName) {
        // A single frame whose class name contains the package is enough.
        for (StackTraceElement element : traces) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(packageName)) {
                Logger2.d(StringCipher.decode(new byte[]{}, 106), StringCipher.decode(new byte[]{}, 188) + className + StringDecoder.decode(new byte[]{}, 109) + packageName);
                return true;
            }
        }
        return false;
    }

    /**
     * 名称是否需要忽略
     * @param name 需要验证的名称
     * @return true 需要忽略 false 不需要忽略
     */
    public static boolean isIgnoredName(String name) {
        // Same rule as matchesIgnoredStack, but it tests one string with contains instead of each
        // frame's class name.
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        String[] ignorePackagePrefixes = CrashConfig.getInstance().getIgnorePackagePrefixes();
        // As with traces, an empty prefix configuration makes every non-empty name ignored.
        if (ignorePackagePrefixes == null || ignorePackagePrefixes.length == 0) {
            return true;
        }
        boolean isIgnoredTrace = false;
        for (String namePrefix : ignorePackagePrefixes) {
            isIgnoredTrace = name.contains(namePrefix);
            if (isIgnoredTrace) {
                break;
            }
        }
        if (isIgnoredTrace) {
            // 命中排除列表时不视为匹配
            String[] excludePackages = CrashConfig.getInstance().getExcludePackages();
            for (String packageName : excludePackages) {
                if (name.contains(packageName)) {
                    return false;
                }
            }
        }
        return isIgnoredTrace;
    }

    /**
     * 是否忽略异常的前缀文本
     * @param stack 异常文本
     * @return  true 忽略 false 不忽略
     */
    private static boolean isIgnoredPrefix(String stack) {
        if (TextUtils.isEmpty(stack)) {
            return false;
        }
        // The substring check runs before the two prefix checks, so text containing it is ignored
        // wherever the substring appears.
        if (isIgnoredContent(stack)) {
            return true;
        }
        if (stack.startsWith(StringCipher.decode(new byte[]{}, 87))) {
            return true;
        }
        if (stack.startsWith(StringDecoder.decode(new byte[]{}, 145))) {
            return true;
        }

        return false;
    }

    private static boolean isIgnoredContent(String stack) {
        if (TextUtils.isEmpty(stack)) {
            return false;
        }
        // Matches anywhere in the text and logs the whole stack text on a hit.
        if (stack.contains(StringCipher.decode(new byte[]{}, 134))) {
            Logger2.d(StringCipher.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 249) + stack);
            return true;
        }
        return false;
    }

    /**
     * 过滤crash的msg
     * @param msg 需要过滤的msg
     * @return true 过滤掉 false 不过滤
     */
    public static boolean shouldIgnore(String msg) {
        // The first check that hits wins: prefixes and marked content, then plugin name matching,
        // then exact set membership; a null or empty msg fails only the first step and still
        // reaches the other two.
        if (isIgnoredPrefix(msg)) {
            return true;
        }
        if (PluginNameMatcher.matches(msg)) {
            return true;
        }
        if (ignoredNames != null && ignoredNames.contains(msg)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 26) + msg);
            return true;
        }
        return false;
    }

    public static boolean isIgnoredThrowable(@NonNull Throwable throwable) {
        // At most five levels of the cause chain are collected; e.g. a throwable with six nested
        // causes contributes itself and its first four causes, and a cyclic chain cannot loop
        // forever.
        int length = 5;
        List<StackTraceElement[]> throwableList = new ArrayList<>(length);
        Throwable temp = throwable;
        for (int i = 0; i < length; i++) {
            // The current trace is added before moving to the cause, so the outermost trace is
            // always included even when it has no cause.
            throwableList.add(temp.getStackTrace());
            temp = temp.getCause();
            if (temp == null) {
                break;
            }
        }
        return hasIgnoredTrace(throwableList);
    }

    /**
     * 匹配调试是否包含指定的类库信息
     * @param stackTraceElements 调用链的元素
     * @param packageLibrary 需要匹配的包名
     * @return true 匹配成功 false 匹配失败
     */
    private static boolean matchesClassName(@NonNull StackTraceElement[] stackTraceElements, String packageLibrary) {
        // Returns on the first frame whose class name contains the given text, logging both the
        // class name and that text.
        for (StackTraceElement element : stackTraceElements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(packageLibrary)) {
                Logger2.d(StringCipher.decode(new byte[]{}, 142), StringCipher.decode(new byte[]{}, 127) + className + StringCipher.decode(new byte[]{}, 106) + packageLibrary);
                return true;
            }
        }
        return false;
    }
}
