/*
 * Tracks a create time persisted in MmkvStore, an install time read from it, and a last-active
 * time stored by init. init must run before the other methods, which otherwise measure from zero.
 * Elapsed-time getters clamp to zero when the clock is behind the stored time.
 */
package app.assets.archive;

import com.chi.lp.StringDecoder;

import util.singleton.Singleton;

import java.util.Calendar;

public class UsageTracker extends Singleton {
    private static final int ONE_DAY_MS = 86400000;
    private static final int ONE_HOUR_MS = 3600000;
    private static final String keyCreateTime = StringDecoder.decode(new byte[0], 70);
    private static final String keyInstallTime = app.text.codec.base.impl.TextDecoder.decode(new byte[0], 73);
    private long createTime;
    private long installTime;
    private long lastActiveTime;

    public static UsageTracker getSharedInstance() {
        return (UsageTracker) Singleton.getInstance(UsageTracker.class);
    }

    /**
     * Compares calendar days in the default time zone; when no install time was stored, init sets
     * it to the same instant as lastActiveTime, so the result is false.
     */
    public boolean hasDayChangedSinceInstall() {
        return !isSameDay(this.lastActiveTime, this.installTime);
    }

    public void init() {
        // A single clock reading feeds all three fields, so when neither stored value is found
        // (0), create, install and last-active times are equal.
        long currentTimeMillis = System.currentTimeMillis();
        long j = MmkvStore.getLong2(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 50), 0);
        this.createTime = j;
        if (0 == j) {
            MmkvStore.putLong2(StringDecoder.decode(new byte[0], 51), currentTimeMillis);
            this.createTime = currentTimeMillis;
        }
        long j2 = MmkvStore.getLong2(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 207), 0);
        this.installTime = j2;
        if (0 == j2) {
            this.installTime = currentTimeMillis;
        }
        MmkvStore.putLong2(StringDecoder.decode(new byte[0], 239), currentTimeMillis);
        this.lastActiveTime = currentTimeMillis;
    }

    public int getDaysSinceCreateUtc8() {
        return getDayDiffSinceCreate(8);
    }

    public int getSecondsSinceLastActive() {
        long currentTimeMillis = System.currentTimeMillis();
        // Gives 0 when the clock is at or before lastActiveTime; seconds are truncated, so 2,999
        // ms gives 2.
        return currentTimeMillis > this.lastActiveTime ? (int) ((currentTimeMillis - this.lastActiveTime) / 1000) : 0;
    }

    public boolean isSameDay(long j, long j2) {
        if (j == j2) {
            return true;
        }
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.setTimeInMillis(j);
        instance2.setTimeInMillis(j2);
        // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR, so both the year and the day
        // within it must match.
        return instance.get(1) == instance2.get(1) && instance.get(6) == instance2.get(6);
    }

    public boolean isCreateSameDayAsLastActive() {
        return isSameDay(this.createTime, this.lastActiveTime);
    }

    public int getDaysSinceCreate() {
        // Counts whole 24-hour spans, not calendar days: 36 hours after createTime gives 1.
        long currentTimeMillis = System.currentTimeMillis() - this.createTime;
        if (currentTimeMillis > 0) {
            return (int) (currentTimeMillis / 86400000);
        }
        return 0;
    }

    public int getDayDiffSinceCreate(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis <= this.createTime) {
            return 0;
        }
        // Shift both instants by the given hour offset before counting day boundaries.
        long j = (long) (i * 3600000);
        // With offset 8, a createTime of 15:00 UTC and a now of 17:00 UTC the same day become
        // 23:00 and 01:00 the next day, giving 1 after only two hours.
        return (int) (((currentTimeMillis + j) / 86400000) - ((this.createTime + j) / 86400000));
    }

    public boolean isReturningUser() {
        // True only once at least 24 hours separate createTime and the lastActiveTime set by init;
        // 23 hours 59 minutes gives false.
        return this.lastActiveTime - this.createTime >= 86400000;
    }

    public int getSecondsSinceCreate() {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis > this.createTime ? (int) ((currentTimeMillis - this.createTime) / 1000) : 0;
    }

    public long getMillisSinceCreate() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > this.createTime) {
            return currentTimeMillis - this.createTime;
        }
        return 0;
    }
}
