/*
 * Holds per-position cache settings: strategy key, cache size, lifetime in seconds and an on/off
 * switch. Configs are built from an ad template's base info, stored as rows through
 * toContentValues and read back with fromCursor. getForPosId looks a config up in the store by
 * position id and otherwise returns a single shared default, which isDefault recognizes by
 * identity.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.log.Logger2;

import java.util.ArrayList;
import java.util.List;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public class CacheConfig implements CacheRecord {
    private static volatile CacheConfig instance;
    /**
     * These are the values the shared default instance carries: size 1, strategy 0 (realtime),
     * 1800 seconds, disabled.
     */
    private int cacheSize = 1;
    private int cacheStrategy = 0;
    private long cacheSeconds = 1800;
    private boolean enable = false;

    @Nullable
    private String posId;

    private CacheConfig(){
    }

    /**
     * Returns null only for a null cursor. Rows that throw while being read are logged and
     * skipped, and the cursor is left open.
     */
    public static synchronized List<CacheConfig> fromCursor(Cursor cursor){
        if (cursor == null) {
            return null;
        }
        List<CacheConfig> arrayList = new ArrayList<>();
        while (true){
            if(cursor.moveToNext()){
                try {
                    arrayList.add(readRow(cursor));
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }else{
                break;
            }
        }
        return arrayList;
    }

    /**
     * Takes the position id from the template and every cache setting from its ad base info;
     * caching counts as enabled only when the switch value is exactly 1.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate){
        if (adTemplate == null) {
            return null;
        }
        long j = adTemplate.posId;
        AdInfo el = AdInfoHelper.getAdInfo(adTemplate);
        CacheConfig cacheConfig = new CacheConfig(j);
        AdInfo.AdBaseInfo adBaseInfo = el.adBaseInfo;
        cacheConfig.cacheStrategy = adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSeconds = adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = adBaseInfo.adCacheSize;
        cacheConfig.enable = adBaseInfo.adCacheSwitch == 1;
        return cacheConfig;
    }

    private static synchronized CacheConfig readRow(Cursor cursor){
        String string = cursor.getString(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 88)));
        int i = cursor.getInt(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 216)));
        int i2 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 11)));
        long j = cursor.getLong(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 193)));
        boolean z = true;
        // Any stored value other than 1 means disabled, which matches the 1/0 written by
        // toContentValues.
        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 8))) != 1) {
            z = false;
        }
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.posId = string;
        cacheConfig.cacheStrategy = i;
        cacheConfig.cacheSize = i2;
        cacheConfig.cacheSeconds = j;
        cacheConfig.enable = z;
        return cacheConfig;
    }

    @NonNull
    private static CacheConfig getDefault(){
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the store, so it is meant for a worker thread. The lookup key is the position id as a
     * decimal string, the same form the long constructor stores. Returns the shared default when
     * the store is unavailable or has no entry.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig getForPosId(long j){
        if (CacheStore.getInstance() != null) {
            CacheConfig cacheConfig = CacheStore.getInstance().getEntry(String.valueOf(j));
            if (cacheConfig != null) {
                return cacheConfig;
            }
        }
        return getDefault();
    }

    /**
     * equals is not overridden, so this is an identity check: a stored config with the same values
     * as the default still returns false.
     */
    public final boolean isDefault(){
        return equals(getDefault());
    }

    public final boolean isEnable(){
        return this.enable;
    }

    public final String getPosId(){
        return this.posId;
    }

    public final int getCacheStrategy(){
        return this.cacheStrategy;
    }

    public final int getCacheSize(){
        return this.cacheSize;
    }

    public final long getCacheSeconds(){
        return this.cacheSeconds;
    }

    @Override
    public final ContentValues toContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 53), this.posId);
        contentValues.put(ByteStrings.decode(new byte[]{}, 171), Integer.valueOf(this.cacheStrategy));
        contentValues.put(ByteStrings.decode(new byte[]{}, 80), Integer.valueOf(this.cacheSize));
        contentValues.put(StringDecoder.decode(new byte[]{}, 197), Long.valueOf(this.cacheSeconds));
        contentValues.put(StringDecoder.decode(new byte[]{}, 157), Integer.valueOf(this.enable ? 1 : 0));
        return contentValues;
    }

    private CacheConfig(long j){
        this.posId = String.valueOf(j);
    }
}
