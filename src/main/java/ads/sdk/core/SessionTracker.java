/*
 * Counts app launches and keeps a launch time in PrefsStore, under keys read once from
 * AssetConstants.ConfigSource. recordLaunch reads the current Snapshot and stores the incremented
 * count. It writes the current time only when the stored time is below 3000 or within 3000 ms of
 * now. A time set once therefore stays fixed on later launches that are more than three seconds
 * apart.
 */
package ads.sdk.core;

import app.data.common.config.assets.AssetConstants;
import app.data.dao.PrefsStore;
import app.util.text.codec.strings.TextDecoder;

import com.chi.lp.StringDecoder;

public final class SessionTracker {

    public static final SessionTracker instance = new SessionTracker();
    private static final String countKey;
    private static final String timeKey;

    static {
        // The keys are fixed at class load, and both readSnapshot and recordLaunch depend on them.
        AssetConstants configSource = AssetConstants.ConfigSource;
        countKey = configSource.getCountKey();
        timeKey = configSource.getTimeKey();
    }

    private SessionTracker() {
    }

    public static final class Snapshot {
        private final int count;
        private final long time;

        public Snapshot(int count, long time) {
            this.count = count;
            this.time = time;
        }

        public final int getCount() {
            return count;
        }

        public final long getTime() {
            return time;
        }

        /**
         * readSnapshot defaults a missing count to 0, so a tracker with nothing recorded reads as
         * empty.
         */
        public final boolean isEmpty() {
            return count <= 0;
        }

        public final boolean isStale() {
            // True for the default time of 0 and for a time within 3000 ms of now in either
            // direction. For example, a time stored 10 s ago gives false.
            return time < 3000 || Math.abs(System.currentTimeMillis() - time) < 3000;
        }

        public final boolean isRepeated() {
            return count > 1;
        }

        public final int component1() {
            return count;
        }

        public final long component2() {
            return time;
        }

        public final Snapshot copy(int count, long time) {
            return new Snapshot(count, time);
        }

        // Bits set in mask keep the current value instead of the given one.
        public static Snapshot copy$default(Snapshot snapshot, int count, long time, int mask, Object unused) {
            // For example, mask 3 keeps both fields and returns an equal copy, while mask 0 uses
            // both arguments.
            return snapshot.copy((mask & 1) != 0 ? snapshot.count : count, (mask & 2) != 0 ? snapshot.time : time);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Snapshot)) {
                return false;
            }
            Snapshot other = (Snapshot) o;
            if (count != other.count) {
                return false;
            }
            return time == other.time;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(count) * 31 + Long.hashCode(time);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, 51) + count + TextDecoder.decode(new byte[]{}, 140) + time
                    + ")";
        }
    }

    public final Snapshot readSnapshot() {

        PrefsStore prefs = PrefsStore.INSTANCE;
        return new Snapshot(
                prefs.getInt(countKey, 0),
                prefs.getLong(timeKey, 0L)
        );
    }

    public final void recordLaunch() {

        Snapshot snap = readSnapshot();
        PrefsStore prefs = PrefsStore.INSTANCE;
        prefs.putInt(countKey, snap.getCount() + 1);

        // This is the same test as Snapshot.isStale. On the first launch the stored time is 0, so
        // it is set to now, while a launch 10 s later leaves it unchanged.
        boolean shouldResetTime = snap.getTime() < 3000
                || Math.abs(System.currentTimeMillis() - snap.getTime()) < 3000;
        if (shouldResetTime) {
            prefs.putLong(timeKey, System.currentTimeMillis());
        }
    }
}
