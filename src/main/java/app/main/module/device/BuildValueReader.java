/*
 * Reads string values from Build through a static lookup method that takes a String key and is
 * found by reflection. loadBuildLookupMethod resolves and caches that method, and getBuildValue
 * invokes it, turning every failure into an empty string. getDeviceSpecificValue picks a key from
 * the DeviceTraits checks, then reads and filters the value.
 */
package app.main.module.device;

import android.os.Build;
import android.text.TextUtils;

import app.device.rom.check.DeviceTraits;
import app.util.text.codec.impl.TextDecoder;

import com.chi.lp.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用 Build 的方法读取字符串值
 */
public class BuildValueReader {

    /**
     * Stays null until the reflective lookup succeeds. A failed lookup leaves it null, so later
     * calls try again.
     */
    private Method buildLookupMethod;
    public static final String KEY_1 = StringDecoder.decode(
                    new byte[]{}, 146);
    public static final String KEY_2 = StringDecoder.decode(
                    new byte[]{}, 112);
    public static final String KEY_3 = StringDecoder.decode(
                    new byte[]{}, 83);
    public static final String KEY_4 = StringDecoder.decode(
                    new byte[]{}, 101);

    private void loadBuildLookupMethod() {
        if (buildLookupMethod == null) {
            // The second null check inside the lock keeps two threads from both resolving and
            // assigning the method.
            synchronized (this) {
                if (buildLookupMethod != null) return;

                Method method = null;
                try {
                    method = Build.class.getDeclaredMethod(StringDecoder.decode(
                                    new byte[]{}, 21), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (method != null) {
                    // getDeclaredMethod can return non-public members, so access is opened before
                    // the method is invoked.
                    method.setAccessible(true);
                    buildLookupMethod = method;
                }
            }
        }
    }

    public String getBuildValue(String key) {
        this.loadBuildLookupMethod();

        if (buildLookupMethod != null) {
            String value = null;
            try {
                // The null receiver means the method is called as a static method.
                value = (String) buildLookupMethod.invoke(null, key);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // A missing method, a caught exception or a null result all come back as an empty
            // string rather than null.
            return value == null ? "" : value;
        }
        return "";
    }

    /**
     * 按设备类型选择键并读取对应的值
     *
     * @return 读取到的值；为空或等于特定值时返回空字符串
     */
    public String getDeviceSpecificValue() {
        String key = "";
        // These are separate ifs rather than else-if, so when several traits match, the last
        // matching check decides the key. When none match, the key stays empty.
        if (DeviceTraits.isFirstSource()) {
            key = TextDecoder.decode(
                            new byte[]{}, 186);
        }
        if (DeviceTraits.isSecondSource()) {
            key = StringDecoder.decode(
                            new byte[]{}, 183);
        }
        if (DeviceTraits.isThirdSource()) {
            key = TextDecoder.decode(
                            new byte[]{}, 236);
        }
        if (DeviceTraits.isFourthSource()) {
            key = StringDecoder.decode(
                            new byte[]{}, 113);
        }
        String value = this.getBuildValue(key);
        if (TextUtils.isEmpty(value) ||
                        StringDecoder.decode(
                                        new byte[]{}, 37).equals(value)) {
            return "";
        }
        return value;
    }
}
