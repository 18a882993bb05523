package app.device.rom.check;

import android.os.Build;

/**
 * Which of the four vendor systems the device runs, by its maker: BuildValueReader reads each one's
 * version from the system property that system keeps it in.
 */
public final class DeviceTraits {
    private DeviceTraits() {
    }

    private static boolean madeBy(String... makers) {
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }

    public static boolean isFirstSource() {
        return madeBy("xiaomi", "redmi");
    }

    public static boolean isSecondSource() {
        return madeBy("huawei", "honor");
    }

    public static boolean isThirdSource() {
        return madeBy("oppo", "realme", "oneplus");
    }

    public static boolean isFourthSource() {
        return madeBy("vivo", "iqoo");
    }
}
