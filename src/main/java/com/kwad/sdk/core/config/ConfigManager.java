/*
 * Keeps a registry of config items grouped by key and moves their values between a JSON object,
 * one cached SharedPreferences file and the items themselves. Items register under their key
 * first; only registered items take part in later calls. loadFromJson lets items read themselves
 * from server JSON, save writes every item into one editor and commits it, and load or readItem
 * read stored values back.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigManager {
    /**
     * Each key maps to a set, so several items can share a key, while adding an equal item twice
     * to the same set has no effect.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();

    private static SharedPreferences preferences = null;

    /**
     * Opens the preferences on first use and reuses the cached handle afterwards; if the lookup
     * returns null, the next call simply tries again.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceUtils.getSharedPreferences(StringDecoder.decode(new byte[]{}, 98));
        }
        return preferences;
    }

    public static <T> void register(@NonNull ConfigItem<T> item) {
        final String key = item.getKey();
        // Items with a null or empty key are dropped without notice, so they are never saved or
        // loaded.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> items = getItemSet(key);
        if (items == null) {
            items = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, items);
        }
        // noinspection unchecked
        items.add(item);
    }

    /**
     * 注意不要在主线程调用
     */
    @WorkerThread
    public static synchronized void save(Context context) {
        // Any failure while collecting values or committing is reported and swallowed, so callers
        // never receive an exception from save.
        try {
            final SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                writeAll(editor);
                // commit writes to disk synchronously, which is why this method must run on a
                // worker thread.
                editor.commit();
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 注意不要在主线程调用
     */
    @WorkerThread
    public static synchronized void load(Context context) {
        // Failures of single items are caught inside readAll, but nothing here catches a failure
        // while opening the preferences.
        final SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            readAll(preferences);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemSet(String key) {
        return !TextUtils.isEmpty(key) ? itemsByKey.get(key) : null;
    }

    /**
     * Only keys present in the JSON trigger reads, and each item under such a key reads from the
     * whole object, not just its value; for example, with {"a":1,"b":2} and items under "a" and
     * "c", only the items of "a" read, and "b" is ignored.
     */
    public static void loadFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        for (String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items != null && !items.isEmpty()) {
                if (json.has(key)) {
                    for (ConfigItem item : items) {
                        if (item != null) {
                            //noinspection unchecked
                            item.readFromJson(json);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the editor without committing; save commits afterwards, and an exception from one item
     * ends the loop there.
     */
    private static void writeAll(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        for (String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items != null && !items.isEmpty()) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        // noinspection unchecked
                        item.saveToEditor(editor);
                    }
                }
            }
        }
    }

    private static void readAll(SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }

        for (String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items != null && !items.isEmpty()) {
                for (ConfigItem item : items) {
                    // The try sits inside the loop so one item that fails to read does not stop
                    // the remaining items.
                    try {
                        if (item != null) {
                            //noinspection unchecked
                            item.readFromPreferences(preferences);
                        }
                    } catch (Exception e) {
                        com.kwad.sdk.core.log.Logger.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * Reads a single item whether or not it is registered, logging rather than throwing if its
     * stored value cannot be read.
     */
    public static void readItem(Context context, ConfigItem<?> item) {
        if (item == null) {
            return;
        }

        final SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                //noinspection unchecked
                item.readFromPreferences(preferences);
            } catch (Exception e) {
                com.kwad.sdk.core.log.Logger.printStackTraceOnly(e);
            }
        }
    }
}
