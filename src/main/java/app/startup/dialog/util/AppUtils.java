/*
 * Static helpers for a network check, config-driven feature flags and shutting the app down. The
 * four flag methods each pass a config name to getConfigInt, which reads it from the ad manager's
 * XmlValueReader or, when that is null, from a reader parsed out of an XML file in the app's files
 * directory. A missing or non-numeric value yields -1, which counts as enabled because only 0
 * means off. killAllProcesses ends the app's tasks, its other processes, the activity and finally
 * the current process.
 */
package app.startup.dialog.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.notice.xml.XmlValueReader;
import app.startup.dialog.finish.OnFinishListener;
import app.text.codec.TextDecoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AppUtils {
    private static final String key = StringDecoder.decode(new byte[]{}, 6);

    public static boolean isNetworkAvailable(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 90));
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null NetworkInfo means no network is active, which is reported as unavailable.
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    public static boolean isAdEnabled() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 253));
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 10), TextDecoder.decode(new byte[]{}, 145) + enabled);
        return enabled;
    }

    public static boolean isStatEnabled() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 64));
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 80) + enabled);
        return enabled;
    }

    /**
     * The interruption is printed, not rethrown, so callers cannot tell that the sleep ended
     * early.
     */
    public static void sleepQuietly(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPushEnabled() {
        boolean enabled = isConfigEnabled(TextDecoder.decode(new byte[]{}, 216));
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 220) + enabled);
        return enabled;
    }

    /**
     * Anything but 0 is true, including the -1 returned for a missing or unparsable value: "1" and
     * "" both give true, and "0" gives false.
     */
    private static boolean isConfigEnabled(String name) {
        final int value = getConfigInt(name);
        return value != 0;
    }

    /**
     * The listener runs first because killAllProcesses ends with System.exit(0), so nothing after
     * that call runs.
     */
    public static void exitWithCallback(Activity activity, OnFinishListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
        killAllProcesses(activity);
    }

    public static void killAllProcesses(Activity activity) {
        // The activity must not be null here, since it is used to look up the system service.
        ActivityManager am = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 88));
        // On API 21 and above, every app task is finished and removed before any process is
        // killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    Logger2.debug(TextDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 253) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }
        List<ActivityManager.RunningAppProcessInfo> pList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo pi : pList) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 220),
                TextDecoder.decode(new byte[]{}, 25) + pi.processName);
            // The own pid is skipped so that this process survives until the activity has been
            // finished below.
            if (pi.pid != Process.myPid()) {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 32),
                    StringDecoder.decode(new byte[]{}, 64) + pi.processName);
                Process.killProcess(pi.pid);
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public static boolean isUpdateEnabled() {
        boolean enabled = isConfigEnabled(TextDecoder.decode(new byte[]{}, 13));
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 243), TextDecoder.decode(new byte[]{}, 94) + enabled);
        return enabled;
    }

    /**
     * Returns the text of the first element with this tag in the files-directory XML file. It
     * returns null when the file is missing or fails to parse, or when the element is absent,
     * because every exception is swallowed.
     */
    private static String readConfigValue(String tagName) {
        AdSdkManager mAdSdkManager = AdSdkManager.getManager();
        Context mContext = mAdSdkManager.getContext();
        String configPath = mContext.getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode(new byte[]{}, 73);
        File fSrcFile = new File(configPath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            FileInputStream fInput = new FileInputStream(fSrcFile);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(fInput);
            Element root = doc.getDocumentElement();
            Element child = (Element) root.getElementsByTagName(tagName).item(0);
            return child != null ? child.getTextContent() : null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only when AdSdkManager has no cached reader does this parse one from the config file. That
     * reader is local and is never stored back, so each such call reads the file again.
     */
    public static int getConfigInt(String name) {
        String content, value = "";
        AdSdkManager mAdSdkManager = AdSdkManager.getManager();
        XmlValueReader reader = mAdSdkManager.getXmlReader();
        if (reader == null) {
            content = readConfigValue(StringDecoder.decode(new byte[]{}, 108));
            if (content != null && content.length() > 0) {
                reader = XmlValueReader.parse(content);
            }
        }
        if (reader != null) {
            value = reader.getValue(name, "");
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 189) + name + TextDecoder.decode(new byte[]{}, 167) + value);
        }
        // Returns -1 when there is no reader, when the value is null or empty, or when it is not
        // an integer: "12" gives 12, and "abc" gives -1.
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            int num = Integer.parseInt(value);
            return num;
        } catch (Exception e) {
        }
        return -1;
    }
}
