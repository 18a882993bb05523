/*
 * Keeps a list of rule entries and records in key-value preferences, per entry id, whether each
 * rule fired, how often, and when. The list arrives through updateConfigs, and every other entry
 * point reads it. start stamps a start time, sets a flag for each entry whose class groups all
 * resolve, and stores a resolved value when the entry names one. checkAndTrigger and onStackTrace
 * match text or stack frames against each entry's keywords on a pool thread and bump that entry's
 * counters. reportTriggered turns the stored values into ReportRecords, and clearAll resets them.
 */
package com.kwad.sdk.monitor;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.param.ConfigEntry;
import com.kwad.sdk.report.model.ReportRecord;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.SystemUtils;

import java.util.List;

import app.log.LogFacade;
import app.text.codec.core.impl.StringCodec;

public class TriggerManager {

    /**
     * Built from a decoded prefix plus the simple class name, so it follows a class rename.
     */
    public static final String TAG = StringCodec.decode(new byte[]{}, 132) + TriggerManager.class.getSimpleName();
    /**
     * Stays null until updateConfigs receives a non-empty list. It is read both on the caller's
     * thread and inside pool tasks.
     */
    private List<ConfigEntry> configs;


    public static TriggerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Iterates configs without a null check, so it needs an earlier updateConfigs.
     */
    public final void reportTriggered() {
        boolean found = false;
        for (int i = 0; i < configs.size(); i++) {
            ConfigEntry cfg = configs.get(i);
            // Only entries whose flag logTriggered set to 1 are reported. The rest produce no
            // record.
            if (isReported(cfg.id)) {
                CommercialReport.reportRecord(buildReportRecord(cfg.id));
                found = true;
            }
        }
        if (!found) {
            // The id -1 record goes out only when no entry is flagged, so each call sends at least
            // one record.
            CommercialReport.reportRecord(buildReportRecord(-1));
        }
    }

    /**
     * Like reportTriggered, this dereferences configs directly and needs updateConfigs to have run
     * first.
     */
    public final void clearAll() {
        for (int i = 0; i < configs.size(); i++) {
            clearTriggerState(configs.get(i).id);
            clearHitCount(configs.get(i).id);
            clearRecord(configs.get(i).id);
            // Takes no id, so the same shared start-time value is reset once per entry.
            resetStartTime();
            clearTime(configs.get(i).id);
        }
    }

    public final void checkAndTrigger(final String text) {
        // Null or empty text is dropped before any task is queued.
        if (TextUtils.isEmpty(text)) return;
        // Matching runs on the global executor, so the caller returns before any counter changes.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // This is checked inside the task because configs may still be unset or may
                    // change before the task runs.
                    if (configs == null || configs.isEmpty()) return;
                    for (ConfigEntry cfg : configs) {
                        List<String> keywords = cfg.textKeywords;
                        if (matchesKeyword(text, keywords)) {
                            incrementTriggerCount(cfg.id);
                        }
                    }
                } catch (Exception e) {
                    Logger2.w(TAG, LogFacade.stackTraceToString(e));
                }
            }
        });
    }

    public final void start() {
        // The start time is written before the null check, so it is recorded even when no rules
        // are loaded yet.
        recordStartTime();
        List<ConfigEntry> cfgs = configs;
        if (cfgs == null) {
            Logger2.w(TAG, StringCodec.decode(new byte[]{}, 49));
            return;
        }
        for (ConfigEntry cfg : cfgs) {
            // Each entry has two separate try blocks, so a failed class check still lets its value
            // lookup run, and one bad entry never stops the loop.
            try {
                boolean allPresent = allClassesPresent(cfg.classNames);
                if (allPresent) {
                    logTriggered(cfg.id);
                }
            } catch (Exception e) {
                Logger2.w(TAG, LogFacade.stackTraceToString(e));
            }
            try {
                if (cfg.valueKey != null) {
                    applyRemoteValue(cfg);
                }
            } catch (Exception e) {
                Logger2.w(TAG, LogFacade.stackTraceToString(e));
            }
        }
    }

    private void applyRemoteValue(ConfigEntry cfg) {
        ReflectiveValueResolver reader = ReflectiveValueResolver.getInstance();
        String value = reader.resolveValue(cfg.valueKey);
        // A null or empty result leaves any earlier stored value unchanged.
        if (!TextUtils.isEmpty(value)) {
            saveConfigValue(cfg.id, value);
        }
    }

    // Every entry must have at least one of its alternative classes loadable.
    private boolean allClassesPresent(List<String> classNames) {
        // A missing or empty list returns false, so an entry with no class names is never flagged.
        if (classNames == null || classNames.isEmpty()) {
            return false;
        }
        boolean allExist = true;
        for (String expr : classNames) {
            // Each expression holds alternatives. For expressions E1 = {A, B} and E2 = {C}, the
            // result is (A or B) and C.
            String[] alternatives = splitClassNames(expr);
            boolean anyExists = false;
            for (String name : alternatives) {
                boolean exists = classExists(name);
                if (exists) {
                    anyExists = true;
                    break;
                }
            }
            // The non-short-circuit & means later expressions are still checked after one fails,
            // so Class.forName runs for all of them.
            allExist = allExist & anyExists;
        }
        return allExist;
    }

    private static boolean classExists(String fullName) {
        try {
            // Class.forName also initializes the class it loads. A ClassNotFoundException counts
            // as absent.
            Class.forName(fullName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String[] splitClassNames(String expr) {
        // The split only happens when the expression contains the decoded marker. Otherwise the
        // whole expression is a single alternative.
        if (expr.contains(StringCodec.decode(new byte[]{}, 78))) {
            // String.split treats its argument as a regular expression.
            return expr.split(StringCodec.decode(new byte[]{}, 50));
        } else {
            return new String[]{expr};
        }
    }

    private static void saveConfigValue(int id, String v) {
        String key = StringCodec.decode(new byte[]{}, 42) + id;
        Prefs.putString(StringCodec.decode(new byte[]{}, 211), StringCodec.decode(new byte[]{}, 10) + key, v);
    }

    private static boolean isReported(int id) {
        int flag = Prefs.getInt(StringCodec.decode(new byte[]{}, 61), com.chi.lp.StringDecoder.decode(new byte[]{}, 40) + StringCodec.decode(new byte[]{}, 65) + id, -1);
        // The default of -1 means an entry that was never flagged reads as not reported.
        return flag == 1;
    }

    private static ReportRecord buildReportRecord(int id) {
        // Missing values fall back to defaults: an empty label, counts of 0, and times of -1.
        ReportRecord rec = new ReportRecord();
        rec.setId(id);
        rec.setLabel(Prefs.getString(com.chi.lp.StringDecoder.decode(new byte[]{}, 69), com.chi.lp.StringDecoder.decode(new byte[]{}, 185) + StringCodec.decode(new byte[]{}, 75) + id, ""));
        rec.setHitCount(Prefs.getInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 42), StringCodec.decode(new byte[]{}, 71) + StringCodec.decode(new byte[]{}, 75) + id, 0));
        rec.setTriggerCount(Prefs.getInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 90), com.chi.lp.StringDecoder.decode(new byte[]{}, 62) + StringCodec.decode(new byte[]{}, 75) + id, 0));
        // This key has no id suffix, so every record carries the same start time.
        rec.setStartTime(Prefs.getLong(StringCodec.decode(new byte[]{}, 225), com.chi.lp.StringDecoder.decode(new byte[]{}, 29), -1L));
        rec.setLastTime(Prefs.getLong(StringCodec.decode(new byte[]{}, 50), StringCodec.decode(new byte[]{}, 216) + StringCodec.decode(new byte[]{}, 75) + id, -1L));
        return rec;
    }

    // True only if every keyword occurs in some frame of the stack.
    @Nullable
    private static boolean matchesStack(StackTraceElement[] stack, List<String> keywords) {
        boolean all = true;
        // An empty keyword list returns false, so an entry without stack keywords never counts a
        // hit.
        if (keywords == null || keywords.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            boolean found = false;
            // Keywords may match different frames. Each frame is compared through its string form
            // from SystemUtils.elementToString.
            for (StackTraceElement element : stack) {
                String elementStr = SystemUtils.elementToString(element);
                if (elementStr.contains(keyword)) {
                    found = true;
                    break;
                }
            }
            all = all && found;
            // Returns as soon as one keyword is missing from every frame, so the remaining
            // keywords are not scanned.
            if (!all) {
                return false;
            }
        }
        return all;
    }

    // True only if the text contains every keyword.
    private static boolean matchesKeyword(String text, List<String> keywords) {
        boolean all = true;
        // Empty keyword lists never match. For text "abc def", the keywords [abc, def] match,
        // while [abc, xyz] fail at xyz.
        if (keywords == null || keywords.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            boolean matched = text.contains(keyword);
            all = all && matched;
            if (!all) {
                return false;
            }
        }
        return all;
    }

    private void recordStartTime() {
        long now = SystemUtils.currentTimeMillis();
        // A non-positive clock reading is not stored, so any earlier start time stays in place.
        if (now <= 0L) return;
        saveStartTime(now);
    }

    private static void saveStartTime(long time) {
        Prefs.putLong(StringCodec.decode(new byte[]{}, 112), com.chi.lp.StringDecoder.decode(new byte[]{}, 254), time);
    }

    private static void logTriggered(int id) {
        String key = StringCodec.decode(new byte[]{}, 107) + id;
        // Writes 1, which is the only value isReported accepts.
        Prefs.putInt(StringCodec.decode(new byte[]{}, 104), StringCodec.decode(new byte[]{}, 161) + key, 1);
    }

    public static void incrementTriggerCount(int id) {
        String key = com.chi.lp.StringDecoder.decode(new byte[]{}, 27) + id;
        // The read defaults to -1 and the write stores that value plus one, so an absent count is
        // written as 0 the first time.
        int v = Prefs.getInt(StringCodec.decode(new byte[]{}, 104), StringCodec.decode(new byte[]{}, 115) + key, -1);
        v++;
        Prefs.putInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 249), com.chi.lp.StringDecoder.decode(new byte[]{}, 123) + key, v);
    }

    public static void incrementHitCount(int id) {
        String key = com.chi.lp.StringDecoder.decode(new byte[]{}, 46) + id;
        // Follows the same pattern as incrementTriggerCount: absent reads as -1, and the value
        // written is one higher.
        int v = Prefs.getInt(StringCodec.decode(new byte[]{}, 14), StringCodec.decode(new byte[]{}, 64) + key, -1);
        v++;
        Prefs.putInt(StringCodec.decode(new byte[]{}, 219), com.chi.lp.StringDecoder.decode(new byte[]{}, 40) + key, v);
    }

    private static void clearTriggerState(int id) {
        String key = StringCodec.decode(new byte[]{}, 110) + id;
        // Clears by writing an empty string, not by removing the key.
        Prefs.putString(StringCodec.decode(new byte[]{}, 108), com.chi.lp.StringDecoder.decode(new byte[]{}, 208) + key, "");
    }

    private static void clearHitCount(int id) {
        String key = StringCodec.decode(new byte[]{}, 71) + id;
        Prefs.putInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 135), StringCodec.decode(new byte[]{}, 166) + key, 0);
    }

    private static void clearRecord(int id) {
        String key = StringCodec.decode(new byte[]{}, 135) + id;
        Prefs.putInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 155), StringCodec.decode(new byte[]{}, 89) + key, 0);
    }

    private static void clearTime(int id) {
        String key = StringCodec.decode(new byte[]{}, 74) + id;
        Prefs.putLong(StringCodec.decode(new byte[]{}, 30), StringCodec.decode(new byte[]{}, 188) + key, 0L);
    }

    private static void resetStartTime() {
        Prefs.putLong(StringCodec.decode(new byte[]{}, 9), com.chi.lp.StringDecoder.decode(new byte[]{}, 102), 0L);
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes this holder class on the first getInstance call, which creates
         * INSTANCE exactly once.
         */
        private static final TriggerManager INSTANCE = new TriggerManager();

        public static TriggerManager getInstance() {
            return INSTANCE;
        }
    }

    public final void updateConfigs(FuncConfig newConfig) {
        List<ConfigEntry> newConfigs = newConfig.configs;
        // A null or empty list is ignored, so the rules already loaded stay in effect.
        if (newConfigs == null || newConfigs.isEmpty()) return;
        configs = newConfigs;
    }

    public final void onStackTrace(final StackTraceElement[] stack) {
        // A null or empty stack is dropped before any task is queued.
        if (stack == null || stack.length == 0) return;
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (configs == null || configs.isEmpty()) return;
                    for (ConfigEntry cfg : configs) {
                        List<String> keywords = cfg.stackKeywords;
                        // Every stack keyword of the entry must appear somewhere in the stack for
                        // its hit count to rise.
                        if (matchesStack(stack, keywords)) {
                            incrementHitCount(cfg.id);
                        }
                    }
                } catch (Exception e) {
                    Logger2.w(TAG, LogFacade.stackTraceToString(e));
                }
            }
        });
    }

}
