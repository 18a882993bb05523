/*
 * Forwards errors to a static method found by reflection, caching that method after the first
 * lookup and silencing all later reports once any report attempt throws.
 */
package com.qq.e.comm.managers.plugin;

import java.lang.reflect.Method;

import protect.strings.runtime.codec.decode.StringDecoder;

/**
 * 通过反射调用异常上报方法，上报出错后不再尝试上报
 */
public class CrashReporter {
    public static Method reportMethod;
    /**
     * Nothing here resets this flag, so one failure stops reporting for the life of the class.
     */
    public static boolean reportFailed = false;

    public static void report(Throwable t, String msg) {
        try {
            Exception exception = new Exception(StringDecoder.decode(new byte[]{
                }, 0x82)
                    + msg, t);
            // Failures from the class lookup, method lookup or invoke all land in the catch below.
            invokeReport(exception);
        } catch (Throwable reportFail) {
            reportFailed = true;
        }
    }

    public static void invokeReport(Throwable throwable) throws Throwable {
        if (reportFailed) {
            return;
        }
        if (reportMethod == null) {
            Class<?> c = Class.forName(
                    StringDecoder.decode(new byte[]{
                    }, 0x7f));
            Class[] paramTypes = new Class[1];
            paramTypes[0] = Throwable.class;
            reportMethod = c.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{
                    }, 0x34),
                    paramTypes);
            reportMethod.setAccessible(true);
        }
        // The null receiver requires the looked-up method to be static.
        reportMethod.invoke(null, throwable);
    }
}
