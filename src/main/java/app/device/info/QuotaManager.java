/*
 * Enforces ad-usage quotas by keeping a running count in memory and in a named SharedPreferences
 * file, and shows a dialog or toast when a limit is hit. open() binds the preferences file, loads
 * the stored count and runs the monthly reset. recordUsage() then adds successful engine counts
 * and a timestamp. The check methods compare those counters against fixed thresholds, gated by
 * remote config values. Every UI call is posted to the main thread, so the checks can run from any
 * thread.
 */
package app.device.info;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RemoteConfig;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.ads.manager.AdSdkManager;
import app.assets.ads.AdManagerHolder;
import app.assets.archive.DeviceInfo;
import app.assets.archive.Logger2;
import app.assets.archive.MainThreadRunner;
import app.assets.archive.MmkvStore;
import app.device.info.pay.AdEngine;
import app.notice.xml.RemoteConfig2;
import app.strings.codec.StringCodec;

/**
 * 广告额度
 */
public class QuotaManager {
    /**
     * Stays null until open() runs, so every method that reads or writes preferences needs open()
     * first, which the String constructor does.
     */
    private SharedPreferences prefs = null;
    /**
     * -1 means not loaded yet; checkAmount() reads it once from MmkvStore and then reuses the
     * cached value.
     */
    private int level = -1;
    /**
     * In-memory usage count, replaced by AdManagerHolder's count whenever that instance exists.
     */
    private int count = 0;

    public QuotaManager() {
    }

    public QuotaManager(String str) {
        open(str);
    }

    /**
     * 显示弹窗
     */
    private void showDialog(String str) {
        // Posted because dialogs must be built on the main thread, while callers may run
        // elsewhere.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(AdSdkManager.getManager().getContext(), R.style.e56);

                dialog.setCancelable(true);//设置弹出框可关闭
                // Back can dismiss the dialog but a touch outside cannot.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();

                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();

                    if (layoutParams != null) {
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                    }

                    window.setAttributes(layoutParams);
                }

                final LinearLayout contentView = (LinearLayout) LayoutInflater.from(AdSdkManager.getManager().getContext()).inflate(R.layout.r2f, null);
                TextView textView = contentView.findViewById(R.id.gsv);
                TextView okTv = contentView.findViewById(R.id.y51);
                int windowWidth = DeviceInfo.getScreenSize(AdSdkManager.getManager().getContext()).getFirst();
                // Content is four fifths of the screen width, e.g. 1080 px gives 864 px.
                dialog.setContentView(contentView, new LinearLayout.LayoutParams(windowWidth * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                textView.setText(str);
                dialog.show();
            }
        });
    }

    /**
     * 检查额度，超出时弹窗提示
     * @return 是否弹出了提示
     */
    public boolean checkAmount(int num) {
        String str = RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 191));
        boolean success = false;

        // Without a remote value, or with a value matching the fixed string (case-insensitive),
        // non-pro users skip all limits and get false.
        if ((str == null || str.equalsIgnoreCase(StringCodec.decode(new byte[]{}, 201))) && !RemoteConfig2.getInstance().isProUser()) {  // 判定配置与用户
            return success;
        }

        // Failures are swallowed, so the previous count stays in use.
        try {
            if (null != AdManagerHolder.instance) {
                this.count = AdManagerHolder.instance.getCount();
            }
        } catch (Throwable th) {
        }

        if (-1 == this.level) {
            // Whether a stored string is empty chooses both the key and the default for the level;
            // a non-numeric stored value makes parseInt throw out of this method.
            boolean empty = TextUtils.isEmpty(MmkvStore.getString2(StringCodec.decode(new byte[]{}, 27), ""));
            String key = empty ? StringCodec.decode(new byte[]{}, 153) : StringDecoder.decode(new byte[]{}, 174);
            String def = empty ? StringCodec.decode(new byte[]{}, 77) : StringCodec.decode(new byte[]{}, 208);
            this.level = Integer.parseInt(MmkvStore.getString2(key, def));
        }
        String str2 = StringCodec.decode(new byte[]{}, 255) + this.count + StringCodec.decode(new byte[]{}, 223) + this.level + StringCodec.decode(new byte[]{}, 71) + (this.count + num);
        Logger2.log(StringCodec.decode(new byte[]{}, 228), str2);
        // Levels below 8 always get a dialog. Levels 8 to 15 allow up to 5000 per call and 20000
        // in total. Levels 16 and 17 allow 10000 and 40000. Level 18 and up have no limit.
        if (this.level < 0) {
            str = StringCodec.decode(new byte[]{}, 115);
        } else if (this.level < 8) {
            str = StringCodec.decode(new byte[]{}, 121);
        } else if (this.level < 16) {
            if (num <= 5000 && (this.count + num) <= 20000) {
                return success;
            }
            // Remaining allowance, floored at 0, shown in hundredths, e.g. count 18000 leaves
            // 2000, displayed via the format as 20.
            int max = this.count >= 20000 ? 0 : 20000 - this.count;
            str = StringCodec.decode(new byte[]{}, 27) + new DecimalFormat(StringCodec.decode(new byte[]{}, 102)).format(((float) max) / 100.0f) + StringCodec.decode(new byte[]{}, 189);
        } else if (this.level >= 18 || (num <= 10000 && (this.count + num) <= 40000)) {
            return success;
        } else {
            int max = this.count >= 40000 ? 0 : 40000 - this.count;
            str = StringCodec.decode(new byte[]{}, 95) + new DecimalFormat(StringDecoder.decode(new byte[]{}, 58)).format(((float) max) / 100.0f) + StringCodec.decode(new byte[]{}, 4);
        }

        // Every path that reaches here has a message, so true means a dialog was shown.
        success = true;
        showDialog(str);

        return success;
    }

    public void addCount(int i) {
        // Updates the in-memory count as well as the two stored counters below.
        this.count += i;
        this.prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 190), getCount() + i).apply();
        this.prefs.edit().putInt(StringCodec.decode(new byte[]{}, 136), getDailyCount() + i).apply();
    }

    public void resetIfNewMonth() {
        Calendar instance = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        instance.setTimeInMillis(currentTimeMillis);
        int i = instance.get(Calendar.MONTH);
        // With no stored time the default is now, so the months match and nothing resets.
        instance.setTimeInMillis(this.prefs.getLong(StringDecoder.decode(new byte[]{}, 117), currentTimeMillis));
        // Only the month field is compared.
        if (i != instance.get(Calendar.MONTH)) {
            this.prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 29), 0).apply();
            this.count = 0;
        }
    }

    public boolean checkMonthlyLimit() {
        String str = RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 44));
        boolean success;

        // Unless the remote value equals the fixed string, a stored total above 6000 blocks and
        // shows a dialog.
        if (null == str || !str.equals(StringCodec.decode(new byte[]{}, 167))) {  // 判定配置
            success = getTotalCount() > 6000;
        } else {
            success = false;
        }

        if (success) {
            showDialog(StringCodec.decode(new byte[]{}, 205));
        }

        return success;
    }

    public void recordUsage(AdEngine engine) {
        // Runs the month check first, so a new month starts from zero before the usage is added.
        resetIfNewMonth();
        // Only status 0 is counted; any other status leaves the counters and timestamp unchanged.
        if (engine.getStatus() == 0) {
            addCount(engine.getCount());
            this.prefs.edit().putLong(StringCodec.decode(new byte[]{}, 93), System.currentTimeMillis()).apply();
            try {
                if (null != AdManagerHolder.instance) {
                    // After adding, the shared holder's count is taken as the authority.
                    AdManagerHolder.instance.add(engine.getCount());
                    this.count = AdManagerHolder.instance.getCount();
                }
            } catch (Throwable th) {
            }
        }
    }

    public boolean isRecentlyUsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.prefs.getLong(StringDecoder.decode(new byte[]{}, 253), 0);
        long j2 = currentTimeMillis - j;
        // True only when a stored time exists and lies 1 to 14999 ms in the past; a future time
        // gives a negative gap and fails.
        boolean success = j > 0 && j2 > 0 && j2 < 15000;
        if (success) {
            showToast(StringCodec.decode(new byte[]{}, 242));
        }
        return success;
    }

    public int getTotalCount() {
        return this.prefs.getInt(StringDecoder.decode(new byte[]{}, 248), 0);
    }

    public int getDailyCount() {
        return this.prefs.getInt(StringDecoder.decode(new byte[]{}, 90), 0);
    }

    public boolean checkQuotaLimit() {
        String str = RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 112));
        boolean success;

        if (null == str || !str.equals(StringCodec.decode(new byte[]{}, 71))) {  // 判定配置
            // Same gating as checkMonthlyLimit, but against the in-memory count with a limit of
            // 15000.
            success = getCount() > 15000;
        } else {
            success = false;
        }

        if (success) {
            showDialog(StringCodec.decode(new byte[]{}, 101));
        }

        return success;
    }

    public void showToast(final String str) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdSdkManager.getManager().getContext(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void open(String str) {
        // MODE_PRIVATE keeps the file to this app; the name passed in selects which counter set is
        // used.
        this.prefs = AdSdkManager.getManager().getApplication().getApplicationContext().getSharedPreferences(str, Context.MODE_PRIVATE);
        this.count = this.prefs.getInt(StringDecoder.decode(new byte[]{}, 86), 0);
        resetIfNewMonth();
    }

    public int getCount() {
        return this.count;
    }
}
