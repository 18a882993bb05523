/*
 * Finds the current process's name by trying three sources in turn. The first source invokes a
 * static method found by reflection, the second reads a file, and the third searches the
 * ActivityManager's running processes for this pid. An empty string means every source failed.
 * isMainProcess compares the result with the package name, and getProcessNameByPid does the
 * ActivityManager search for any given pid.
 */
package app.assets.archive;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.chi.lp.StringDecoder;

import app.core.util.text.codec.StringCodec;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessUtils {

    /**
     * Each source is tried only when the previous one returned an empty string.
     */
    public static String getCurrentProcessName(Context app) {
        String name = getProcessNameByReflection(app);
        if (name.isEmpty()) {
            name = getProcessNameFromProc();
            if (name.isEmpty()) {
                name = getProcessNameFromActivityManager(app);
            }
        }
        return name;
    }

    private static String getProcessNameByReflection(Context app) {
        Class clazz;
        Method method;
        boolean initialize = false;
        Object result = null;

        // The class is loaded without running its static initializers because initialize is false.
        String name = StringDecoder.decode(new byte[]{}, 48);
        try {
            clazz = Class.forName(name, initialize, Application.class.getClassLoader());
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }

        name = StringDecoder.decode(new byte[]{}, 137);
        try {
            method = clazz.getDeclaredMethod(name);
            method.setAccessible(true);
            // A null receiver is passed because the method is invoked as static; any non-String
            // result falls through to an empty string.
            result = method.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads at most 256 bytes one at a time and stops at the first zero byte or at end of stream,
     * since read() returns -1 there.
     */
    private static String getProcessNameFromProc() {
        String name = StringCodec.decode(new byte[]{}, 206);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(name);
            byte[] buffer = new byte[256];
            int len = -1;
            int i = 0;
            // read() runs before the i < 256 check, so after 256 bytes one more byte is consumed
            // and discarded.
            while ((len = inputStream.read()) > 0 && i < 256) {
                buffer[i] = (byte) len;
                i++;
            }
            if (i > 0) {
                return new String(buffer, 0, i, StringCodec.decode(new byte[]{}, 49));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public static String getProcessNameByPid(Context app, int pid) {
        String name = StringCodec.decode(new byte[]{}, 244);
        ActivityManager am = (ActivityManager) app.getSystemService(name);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * True only for a non-empty name equal to the package name, so processes named with a suffix
     * after the package return false.
     */
    public static boolean isMainProcess(Context app) {
        String packageName = app.getPackageName();
        String processName = getCurrentProcessName(app);
        return packageName.equals(processName) && processName.length() > 0;
    }

    private static String getProcessNameFromActivityManager(Context app) {
        int pid = android.os.Process.myPid();
        String name = StringCodec.decode(new byte[]{}, 33);
        ActivityManager am = (ActivityManager) app.getSystemService(name);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am == null ? null : am.getRunningAppProcesses();
        if (appProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * Static helpers only; no instances.
     */
    private ProcessUtils() {

    }
}
