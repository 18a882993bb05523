package app.assets.archive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.storage.brand.BrandStrategy;
import app.screen.insets.NotchHelper;
import app.text.codec.common.cipher.StringCipher;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;


public final class DeviceInfo {

    private DeviceInfo() {

    }

    /**
     * 获取设备 IMEI，无权限或异常返回空字符串。
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = "";

        int sdkVersion = Build.VERSION.SDK_INT;

        // 无权限，或是Android版本接口大于28避免调用getDeviceId
        if (sdkVersion <= 28
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                StringCipher.decode(new byte[]{}, 105))) {

            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(StringCipher.decode(new byte[]{}, 196));

                if (null != tm.getDeviceId()) {
                    deviceId = tm.getDeviceId();
                }

                // Android 8.0 以前
                if (sdkVersion < 26) {
                    if (null != tm.getDeviceId()) {
                        deviceId = tm.getDeviceId();
                    }

                }
                // Android 8.0 及以后
                else {
                    if (null != tm.getImei()) {
                        deviceId = tm.getImei();
                    } else {
                        deviceId = tm.getMeid();
                    }
                }

            } catch (Exception e) {
                // ignore
            }
        }

        return deviceId;
    }

    /**
     * 查询系统版本摘要。
     */
    public static String getSystemSummary() {
        BrandStrategy brandStrategy = BrandStrategy.detect();
        return brandStrategy.getRomVersion() + StringDecoder.decode(new byte[]{}, 250)
                + brandStrategy.getRomName();
    }

    /**
     * 查询系统属性值。
     */
    public static String getSystemProperty(String propName) {
        return getSystemPropertyOrDefault(propName, "");
    }

    /**
     * 查询 mac 地址
     *
     * @return mac 地址
     */

    public static String getMacAddress() {
        String macSerial = StringCipher.decode(new byte[]{}, 116);
        try {
            InetAddress localAddress = getLocalInetAddress();
            NetworkInterface network = NetworkInterface
                    .getByInetAddress(localAddress);
            byte[] mac = network.getHardwareAddress();

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                if (0 != i) {
                    stringBuilder.append(':');
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                stringBuilder.append(s.length() == 1 ? 0 + s : s);
            }
            macSerial = stringBuilder.toString().toUpperCase();

        } catch (Exception e) {
            // ignore
        }
        return macSerial;
    }

    /**
     * 获取可见显示区域，考虑刘海屏问题
     *
     * @param activity activity
     * @return Rect对象
     */
    public static Rect getWindowVisibleFrame(Activity activity)
            throws IllegalAccessException, InvocationTargetException {

        return NotchHelper.getSafeAreaRect(activity);

    }

    /**
     * 判断是否root
     *
     * @param context Android上下文
     * @return 任一检测命中时返回 true
     */

    public static boolean isRooted(Context context) {
        boolean rooted = classExists(StringDecoder.decode(new byte[]{}, 190));
        if (!rooted) {
            rooted = classExists(StringCipher.decode(new byte[]{}, 67));
        }
        if (!rooted) {
            rooted = !TextUtils.isEmpty(SystemUtils
                    .getMetaData(context, StringDecoder.decode(new byte[]{}, 209)));
        }
        if (!rooted) {
            rooted = classExists(StringCipher.decode(new byte[]{}, 23));
        }
        if (!rooted) {
            rooted = classExists(StringDecoder.decode(new byte[]{}, 102));
        }
        if (!rooted) {
            rooted = classExists(StringDecoder.decode(new byte[]{}, 52));
        }
        if (!rooted) {
            rooted = classExists(StringDecoder.decode(new byte[]{}, 33));
        }
        if (!rooted) {
            rooted = classExists(StringDecoder.decode(new byte[]{}, 200));
        }
        if (!rooted) {
            rooted = classExists(StringCipher.decode(new byte[]{}, 135));
        }
        return rooted;
    }

    /**
     * 检查各目录下是否存在指定文件
     *
     * @return 存在时返回 true
     */

    public static boolean hasSuBinary() {
        String binaryName = StringDecoder.decode(new byte[]{}, 244);
        String[] paths = {};
        for (int i = 0; i < 8; i++) {
            String path = paths[i];
            if (new File(path + binaryName).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回屏幕尺寸，像素。
     */
    public static IntPair getScreenSize(Context context) {
        IntPair screenSize = new IntPair(0, 0);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Rect outRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            screenSize = new IntPair(outRect.width(), outRect.height());
        } else {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, 198));
            if (windowManager != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getMetrics(metrics);
                screenSize = new IntPair(metrics.widthPixels, metrics.heightPixels);
            }
        }
        return screenSize;
    }

    //获取本地IP

    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;

        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();//遍历所有的网络接口
            while (en_netInterface.hasMoreElements()) {// 是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();// 得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress()
                            && !ip.getHostAddress().contains(StringCipher.decode(new byte[]{}, 31)))
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 返回屏幕实际尺寸，像素。
     */
    public static IntPair getRealScreenSize(Context context) {

        if (context == null) {
            return new IntPair(0, 0);
        }
        int screenWidth = -1;
        int screenHeight = -1;

        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.R) {
            // android 11
            IntPair result = getCurrentWindowSize(context);
            screenWidth = result.getFirst();
            screenHeight = result.getSecond();
        } else {

            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5 - android 10
                IntPair result = getRealSize2(context);

                screenWidth = result.getFirst();
                screenHeight = result.getSecond();
            }
        }

        // 未能获取时使用 DisplayMetrics
        if (screenWidth == -1 || screenHeight == -1) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            return new IntPair(screenWidth, screenHeight);
        }

        return new IntPair(screenWidth, screenHeight);
    }


    /**
     * 获取IMSI，无权限或异常返回空字符串。
     */
    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        String imsi = "";
        int sdkVersion = Build.VERSION.SDK_INT;
        // 无权限，Android版本接口大于28避免调用subscriberId

        if (sdkVersion <= 28
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, 20))) {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, 180));
                if (null != tm.getSubscriberId()) {
                    imsi = tm.getSubscriberId();
                }
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
        return imsi;
    }


    /**
     * 返回 AndroidID。
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = "";

        androidId = Settings.Secure.getString(context.getContentResolver(),
                StringCipher.decode(new byte[]{}, 39));

        return androidId;
    }

    /**
     * 判断是否为全屏(沉浸式)。以 Activity 为参数。
     */
    public static boolean isImmersive(Activity currentActivity)
            throws IllegalAccessException, InvocationTargetException {

        return NotchHelper.hasNotch(currentActivity);

    }


    /**
     * 检查指定类是否存在。
     */
    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询系统属性值，不存在时返回 def。
     */
    public static String getSystemPropertyOrDefault(String key, String def) {
        String value;
        String methodName = StringDecoder.decode(new byte[]{}, 245);
        try {
            @SuppressLint("PrivateApi")
            Method get = Build.class.getDeclaredMethod(methodName, String.class);
            get.setAccessible(true);
            value = (String) get.invoke(null, key);
        } catch (Throwable e) {
            // ignore
            value = def;
        }

        return value;
    }


    /**
     * 查询双卡手机的IMEI列表，Android 8.0及以后按卡槽读取
     *
     * @param context 上下文
     * @return IMEI列表
     */
    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> result = new ArrayList<>();

        int sdkVersion = Build.VERSION.SDK_INT;

        // 无权限，或是Android版本接口大于28避免调用getDeviceId
        if (sdkVersion <= 28
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
                StringCipher.decode(new byte[]{}, 120))) {

            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(StringCipher.decode(
                                new byte[]{47, 112, 98, 55, 109, 80, 85, 61, 10}, 87));

                // Android 8.0 以前
                if (sdkVersion < 26) {
                    if (null != tm.getDeviceId()) {
                        result.add(tm.getDeviceId());
                    }
                } else {
                    // 依次读取两个卡槽
                    for (int i = 0; i < 2; i++) {
                        result.add(tm.getImei(i) != null ? tm.getImei(i) : tm.getMeid(i));
                    }
                }

            } catch (Exception e) {
                // ignore
            }
        }

        return result;

    }

    /**
     * 获取指定网卡的 MAC 地址
     *
     * @return mac 地址
     */
    public static String getWifiMacAddress(Context ctx) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase(StringCipher.decode(new byte[]{}, 104)))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder sbBuilder = new StringBuilder();
                for (Byte b : macBytes) {
                    sbBuilder.append(String.format(StringCipher.decode(new byte[]{}, 183), b));
                }
                if (sbBuilder.charAt(sbBuilder.length() - 1) == ':') {
                    return sbBuilder.substring(0, sbBuilder.length() - 1);
                } else {
                    return sbBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, 141);
    }


    /**
     * 根据 isLargeScreen 的结果返回对应的状态字符串。
     */
    public static String getNetworkState(Context context) {
        if (SystemUtils.isLargeScreen(context)) {
            return StringCipher.decode(new byte[]{}, 13);
        } else {
            return StringDecoder.decode(new byte[]{}, 214);
        }
    }

    /**
     * 查询sdk版本号，字符串型。
     */
    public static String getSdkVersionText() {
        return "" + getSdkVersion();
    }

    /**
     * 查询sdk版本号，字符串型。
     */
    public static String getSdkVersionString() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }


    /**
     * 返回屏幕实际尺寸，像素。
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealSize2(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        IntPair screenSize = new IntPair(0, 0);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 122));

        if (windowManager != null) {
            Point point = new Point();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getRealSize(point);
            screenSize = new IntPair(point.x, point.y);
        }
        return screenSize;
    }

    /**
     * 判断是否横屏
     */
    public static boolean isLandscape(Context context) {
        try {
            int oritention = context.getResources().getConfiguration().orientation;
            if (oritention == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        } catch (Exception ignore) {

        }
        return false;
    }

    /**
     * Android 11及以上，通过 WindowMetrics 获取当前窗口尺寸
     *
     * @param context 上下文
     * @return 返回IntPair封装对象
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair getCurrentWindowSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        IntPair screenSize = new IntPair(0, 0);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 44));

        if (windowManager != null) {
            Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
            screenSize = new IntPair(rect.width(), rect.height());
        }

        return screenSize;
    }

}
