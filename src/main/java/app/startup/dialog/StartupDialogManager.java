/*
 * Decides, once the ad layer reports its config, whether to open a brand-specific startup page or
 * an agreement dialog, and sizes that dialog. scheduleShow registers a Listener, whose delayed
 * RetryTask calls onStartup; onStartup goes on only when ads are disabled and a remote flag
 * matches, then calls either showForCurrentActivity or showDialog. One shared instance holds the
 * dialog, the in-progress and shown flags and a per-dialog width cache, all used without locking.
 */
package app.startup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.chi.lp.ByteStrings;
import com.weltadex.ui.PopupActivity;
import com.talmetec.EventReporter;
import com.jcx.SharpMag.R;
import com.zallazo.ui.RedPackDialogActivity;
import com.velraria.info.DeviceInfo;
import com.guide.GuideActivity;
import com.app.sdk.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

import app.core.messages.MessageDispatcher;
import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.toast.DensityUtils;
import app.toast.ToastUtils;
import app.ads.manager.AdSdkManager;
import app.notice.xml.RemoteConfig2;
import app.startup.dialog.agreement.AgreementDialog;
import app.startup.dialog.util.AppUtils;
import app.text.codec.util.strings.StringDecoder;

public class StartupDialogManager {
    /**
     * Created when the class loads; getInstance returns this same object, and Listener reaches its
     * private state through the static accessors below.
     */
    private static StartupDialogManager instance = new StartupDialogManager();
    /**
     * Public and mutable; the watcher thread reads the stored boolean under this key on every
     * pass.
     */
    public static String configKey = ByteStrings.decode(new byte[]{}, 100);
    private static final String logTag = ByteStrings.decode(new byte[]{}, 27);
    private AgreementDialog dialog;
    private boolean inProgress;
    /**
     * Public; once true, showForCurrentActivity does nothing for the rest of this instance's life.
     */
    public boolean shown = false;
    /**
     * Keyed by dialog class name; after a nonzero width is stored, later results are the minimum
     * of stored and fresh widths, so a dialog of that class never grows wider.
     */
    private Map<String, Integer> widthCache = new HashMap<>();

    /**
     * Delay in milliseconds from cached remote config; an empty value, or one Integer.parseInt
     * rejects such as "20s", gives 20000, while a parsed zero or negative number is returned
     * unchanged.
     */
    private int readTimeout() {
        String configValue = RemoteConfig2.getInstance().getCachedValue(StringDecoder.decode(new byte[]{}, 115));
        if (!TextUtils.isEmpty(configValue)) {
            try {
                return Integer.parseInt(configValue);
            } catch (Exception e) {
                return 20000;
            }
        }
        return 20000;
    }

    public static StartupDialogManager getInstance() {
        return instance;
    }

    /**
     * The width is applied only while the dialog is showing; otherwise the window's current
     * attributes come back untouched, or null for a null dialog.
     */
    private WindowManager.LayoutParams applyDialogWidth(Dialog dialog2, float widthRatio) {
        if (dialog2 == null || !dialog2.isShowing()) {
            return dialog2 != null ? dialog2.getWindow().getAttributes() : null;
        }
        Window window = dialog2.getWindow();
        if (window == null) {
            return null;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = computeDialogWidth(dialog2.getClass().getName(), widthRatio);
        window.setAttributes(lp);
        return lp;
    }

    /**
     * Example at ratio 0.8 on a 1080x2340 screen: the short side is 1080, so width is 864; a first
     * call stores 864, and a later call computing 900 returns min(864, 900) = 864.
     */
    private int computeDialogWidth(String dialogName, float widthRatio) {
        Activity activity = AdSdkManager.getManager().getTopActivity();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Using the shorter side gives the same width in portrait and landscape.
        int shortSide = screenHeight > screenWidth ? screenWidth : screenHeight;
        int width = (int) (((float) shortSide) * widthRatio);
        int maxWidth = DensityUtils.dp2px(activity, 750.0f);
        // Above the cap, the ratio is applied to the cap itself: with a cap of 1000 and a computed
        // 1200, the width becomes 800.
        if (width > maxWidth) {
            width = (int) (((float) maxWidth) * widthRatio);
        }
        Integer cachedWidth = widthCache.get(dialogName);
        // A missing or zero entry is replaced by the fresh width.
        if (cachedWidth == null || cachedWidth.intValue() == 0) {
            widthCache.put(dialogName, Integer.valueOf(width));
            return width;
        }
        int result = Math.min(cachedWidth.intValue(), width);
        widthCache.put(dialogName, Integer.valueOf(result));
        return result;
    }

    /**
     * Does nothing when there is no top activity; that activity is captured once and used later by
     * the posted work, even if another activity is on top by then.
     */
    private void startWatcher() {
        Activity topActivity = AdSdkManager.getManager().getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Polls once a second until the stored flag is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only ever cleared, never reset, so the loop ends on the pass where the stored
                // flag first reads true.
                boolean keepWatching = true;
                while (true) {
                    boolean active = MmkvStore.getBoolean2(configKey, false);
                    boolean adDisabled = false;
                    if (!AppUtils.isAdEnabled() && !AppUtils.isUpdateEnabled()) {
                        adDisabled = true;
                    }
                    Logger2.debug(ByteStrings.decode(new byte[]{}, 184), ByteStrings.decode(new byte[]{}, 236) + active + StringDecoder.decode(new byte[]{}, 179) + adDisabled);
                    // With the flag set and both ad and update features off, the follow-up work is
                    // posted before the loop ends; with the flag set otherwise, the loop simply
                    // ends.
                    if (active && adDisabled) {
                        // Hands the file write, event report and toast to MessageDispatcher
                        // instead of running them on this worker thread.
                        MessageDispatcher.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                Logger2.debug(ByteStrings.decode(new byte[]{}, 100), ByteStrings.decode(new byte[]{}, 159));
                                FileUtils.putBoolean(ByteStrings.decode(new byte[]{}, 115), ByteStrings.decode(new byte[]{}, 132), true);
                                EventReporter.trackEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 62));
                                Activity activity = topActivity;
                                ToastUtils.showToast(activity, activity.getResources().getString(R.string.gfb));
                            }
                        });
                        keepWatching = false;
                    } else if (active && !adDisabled) {
                        keepWatching = false;
                    }
                    if (!keepWatching) {
                        return;
                    }
                    // Reached only while the stored flag is still false, so an unset flag keeps
                    // the thread alive indefinitely.
                    AppUtils.sleepQuietly(1000);
                }
            }
        }).start();
    }

    /**
     * Runs at most once per instance: shown is set before any branch, even when a branch later
     * returns early or no brand matches. It needs a non-empty brand and a top activity.
     */
    public void showForCurrentActivity() {
        String brand = DeviceInfo.getBrand().toLowerCase();
        Activity activity = AdSdkManager.getManager().getTopActivity();
        Logger2.debugWithStack(ByteStrings.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 182) + brand + ByteStrings.decode(new byte[]{}, 79) + activity + ByteStrings.decode(new byte[]{}, 186) + this.shown);
        if (!TextUtils.isEmpty(brand) && activity != null && !this.shown) {
            this.shown = true;
            boolean updateEnabled = AppUtils.isUpdateEnabled();
            Logger2.debugWithStack(ByteStrings.decode(new byte[]{}, 113), ByteStrings.decode(new byte[]{}, 142) + updateEnabled);
            // Picks the page to open from the lower-cased device brand.
            int page = -1;
            // Each case compares the hash first and then the full string, so a brand whose hash
            // matches a case but whose text differs leaves page at -1.
            switch (brand.hashCode()) {
                case -1320380160:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 211))) {
                        page = 5;
                    }
                    break;
                case -1206476313:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 45))) {
                        page = 1;
                    }
                    break;
                case -934971466:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 196))) {
                        page = 6;
                    }
                    break;
                case -759499589:
                    if (brand.equals(StringDecoder.decode(new byte[]{}, 125))) {
                        page = 7;
                    }
                    break;
                case 3484:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 112))) {
                        page = 9;
                    }
                    break;
                case 3387436:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 202))) {
                        page = 3;
                    }
                    break;
                case 3418016:
                    if (brand.equals(StringDecoder.decode(new byte[]{}, 131))) {
                        page = 4;
                    }
                    break;
                case 3620012:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 149))) {
                        page = 0;
                    }
                    break;
                case 99462250:
                    if (brand.equals(StringDecoder.decode(new byte[]{}, 218))) {
                        page = 2;
                    }
                    break;
                case 108389869:
                    if (brand.equals(ByteStrings.decode(new byte[]{}, 9))) {
                        page = 8;
                    }
                    break;
                default:
                    break;
            }
            // Pages 0, 1-3 and 7-9 each report an event and start their activity unless updates
            // are enabled, in which case the method returns at once; pages 4-6 start the watcher
            // whatever the update setting; -1 does nothing.
            switch (page) {
                case 0:
                    if (updateEnabled) {
                        return;
                    }
                    EventReporter.trackEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 18));
                    activity.startActivity(new Intent(activity, PopupActivity.class));
                    break;
                case 1:
                case 2:
                case 3:
                    if (updateEnabled) {
                        return;
                    }
                    EventReporter.trackEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 130));
                    activity.startActivity(new Intent(activity, RedPackDialogActivity.class));
                    break;
                case 4:
                case 5:
                case 6:
                    startWatcher();
                    break;
                case 7:
                case 8:
                case 9:
                    if (updateEnabled) {
                        return;
                    }
                    EventReporter.trackEventWithDeviceInfo(ByteStrings.decode(new byte[]{}, 75));
                    activity.startActivity(new Intent(activity, GuideActivity.class));
                    break;
                default:
                    break;
            }
            // Skipped by the early returns above, so with updates enabled only the watcher pages
            // and unmatched brands record this flag.
            FileUtils.putBoolean(ByteStrings.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 50), true);
        }
    }

    /**
     * setInProgress returns the value it stored.
     */
    public static boolean setInProgress(StartupDialogManager manager, boolean newValue) {
        manager.inProgress = newValue;
        return newValue;
    }

    /**
     * Re-reads remote config on each call rather than caching the delay.
     */
    public static int getTimeout(StartupDialogManager manager) {
        return manager.readTimeout();
    }

    public static boolean isInProgress(StartupDialogManager manager) {
        return manager.inProgress;
    }

    /**
     * A stored true flag stops here; otherwise each call registers another Listener, though the
     * shared in-progress flag lets only the first matching event schedule a task. force arrives in
     * onStartup as needDialog.
     */
    public void scheduleShow(boolean force) {
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 132));
        boolean skip = FileUtils.getBoolean(ByteStrings.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 122), false);
        Logger2.log(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 187) + skip);
        if (skip) {
            return;
        }
        AdSdkManager.getManager().addStateListener(new Listener(this, force));
    }

    /**
     * Width uses a 0.8 ratio and height is -2, the WRAP_CONTENT value; returns null before any
     * dialog has been created.
     */
    public WindowManager.LayoutParams getDialogParams() {
        if (this.dialog == null) {
            return null;
        }
        WindowManager.LayoutParams lp = applyDialogWidth(this.dialog, 0.8f);
        lp.height = -2;
        this.dialog.getWindow().setAttributes(lp);
        return lp;
    }

    /**
     * API 17 is needed for Activity.isDestroyed. Each call replaces the stored dialog; show() must
     * come before getDialogParams, since the width is applied only while the dialog is showing.
     */
    @RequiresApi(api = 17)
    public void showDialog() {
        Activity activity = AdSdkManager.getManager().getTopActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.dialog = new AgreementDialog(activity, R.style.fk1);
            this.dialog.show();
            EventReporter.trackEventWithDeviceInfo(StringDecoder.decode(new byte[]{}, 183));
            WindowManager.LayoutParams handle = getDialogParams();
            Window window = this.dialog.getWindow();
            // 17 is the Gravity.CENTER value.
            window.setGravity(17);
            handle.height = -2;
            window.setAttributes(handle);
        }
    }

    /**
     * Goes on only when ads are disabled and the remote value equals the expected string; a
     * missing or empty value counts as off. needDialog true opens the brand page, false shows the
     * agreement dialog, the latter only on API 17 or later.
     */
    public void onStartup(boolean needDialog) {
        boolean reyunEnabled = false;
        String remoteReyunEnabled = RemoteConfig.fetchConfig(ByteStrings.decode(new byte[]{}, 188));
        boolean adEnabled = AppUtils.isAdEnabled();
        if (!TextUtils.isEmpty(remoteReyunEnabled) && remoteReyunEnabled.equals(ByteStrings.decode(new byte[]{}, 31))) {
            reyunEnabled = true;
        }
        Logger2.log(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 246) + adEnabled + StringDecoder.decode(new byte[]{}, 65) + reyunEnabled + ByteStrings.decode(new byte[]{}, 17) + needDialog);
        if (!adEnabled && reyunEnabled) {
            if (needDialog) {
                showForCurrentActivity();
            } else if (Build.VERSION.SDK_INT >= 17) {
                showDialog();
            }
        }
    }
}
