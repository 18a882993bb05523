/*
 * Turns an ad response into per-template cache rows and back. createRecords splits a response into
 * one record per template, each holding a single-template response JSON, the scene JSON, the
 * template's ecpm, a creation time and an absolute expiry in epoch seconds. toContentValues writes
 * a record for storage and listFromCursor reads stored rows back. On load, records are sorted with
 * compareTo (highest ecpm first), and mergeRecords rebuilds one AdResultData from them with every
 * template marked as coming from cache.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCacheRecord implements CacheRecord, Comparable {
    private final int ecpm;
    /**
     * Epoch milliseconds plus a per-batch offset; it is used only to break ecpm ties in
     * compareByEcpm.
     */
    private final long createTime;
    /**
     * Absolute expiry in epoch seconds, not a duration: the creation time in seconds plus the
     * configured cache seconds.
     */
    private final long expireSeconds;
    private final String posId;
    private final String responseJson;
    private final String sceneJson;
    private final String templateId;

    private AdCacheRecord(String str, String str2, String str3, int i, String str4, long j, long j2){
        this.templateId = str;
        this.posId = str2;
        this.responseJson = str3;
        this.ecpm = i;
        this.sceneJson = str4;
        this.createTime = j;
        this.expireSeconds = j2;
    }

    /**
     * Every record from one call shares the same expiry and scene JSON, and createTime counts down
     * from now plus the template count. Example: three templates at now=5000 ms get createTime
     * 5003, 5002 and 5001, and with cacheSeconds 1800 all expire at 5 + 1800 = 1805 seconds.
     */
    public static List<AdCacheRecord> createRecords(CacheConfig cacheConfig, AdResultData adResultData){
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int size = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = (currentTimeMillis / 1000) + cacheConfig.getCacheSeconds();
        ArrayList arrayList = new ArrayList();
        SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            long ev = AdInfoHelper.getTemplateId(adTemplate);
            long posId = adResultData.getPosId();
            int ez = AdInfoHelper.getEcpm(adTemplate);
            String adScene = adResultData.getDefaultAdScene().toJson().toString();
            // Each record stores a response rebuilt around just this template, so toAdResultData
            // can restore one record without the others.
            AdResultData adResultData2 = new AdResultData(adResultData, defaultAdScene, Collections.singletonList(adTemplate));
            // 递减的时间偏移使同一批次在 ecpm 相同时保持原有顺序
            arrayList.add(new AdCacheRecord(String.valueOf(ev), String.valueOf(posId), adResultData2.getResponseJson(), ez, adScene, currentTimeMillis + size, seconds));
            size--;
        }
        return arrayList;
    }

    @SuppressLint({"Range"})
    private static synchronized AdCacheRecord fromCursorRow(@NonNull Cursor cursor){
        // Reads seven columns in constructor order: template id, position id, response JSON, ecpm,
        // scene JSON, create time, expiry. A row that throws here is logged and skipped by
        // listFromCursor.
        return new AdCacheRecord(cursor.getString(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 158))), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 75))), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 66))), cursor.getInt(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 205))), cursor.getString(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 68))), cursor.getLong(cursor.getColumnIndex(ByteStrings.decode(new byte[]{}, 212))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 186))));
    }

    /**
     * Sorts in descending order: higher ecpm comes first, then larger createTime. Example: ecpm
     * 300 sorts before ecpm 200, and two ecpm-300 records created at 5003 and 5002 keep that
     * order, which is their original batch order.
     */
    private int compareByEcpm(AdCacheRecord adCacheRecord){
        if (adCacheRecord.getEcpm() != getEcpm()) {
            return adCacheRecord.getEcpm() - getEcpm();
        }
        return (int) (adCacheRecord.getCreateTime() - getCreateTime());
    }

    /**
     * Returns null for a null or empty list. Templates are joined in list order and records that
     * fail to convert are skipped. The scene comes from the first successful record, and the
     * merged result's base is whatever the last record converted to, which may be null.
     */
    public static AdResultData mergeRecords(List<AdCacheRecord> list){
        AdResultData adResultData = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        SceneImpl sceneImpl = null;
        ArrayList arrayList = new ArrayList();
        for (AdCacheRecord adCacheRecord : list) {
            AdResultData adResultData2 = toAdResultData(adCacheRecord);
            adResultData = adResultData2;
            if (adResultData2 != null) {
                if (sceneImpl == null) {
                    sceneImpl = adResultData2.getDefaultAdScene();
                }
                arrayList.addAll(adResultData2.getProceedTemplateList());
            }
        }
        AdResultData adResultData3 = new AdResultData(adResultData, sceneImpl, arrayList);
        // Tags the merged result with a fixed ad source value.
        adResultData3.setAdSource(StringDecoder.decode(new byte[]{}, 217));
        return adResultData3;
    }

    private String getResponseJson(){
        return this.responseJson;
    }

    private int getEcpm(){
        return this.ecpm;
    }

    private long getCreateTime(){
        return this.createTime;
    }

    private String getSceneJson(){
        return this.sceneJson;
    }

    @Override
    public final int compareTo(Object obj){
        return compareByEcpm((AdCacheRecord) obj);
    }

    public final long getExpireSeconds(){
        return this.expireSeconds;
    }

    public final String getTemplateId(){
        return this.templateId;
    }

    public final String getPosId(){
        return this.posId;
    }

    /**
     * Writes all seven fields, plus one extra column that is explicitly set to null.
     */
    @Override
    public final ContentValues toContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(ByteStrings.decode(new byte[]{}, 42), this.templateId);
        contentValues.put(ByteStrings.decode(new byte[]{}, 50), this.posId);
        contentValues.put(ByteStrings.decode(new byte[]{}, 25), this.responseJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 190), Integer.valueOf(this.ecpm));
        contentValues.put(StringDecoder.decode(new byte[]{}, 55), this.sceneJson);
        contentValues.put(ByteStrings.decode(new byte[]{}, 100), Long.valueOf(this.createTime));
        contentValues.put(StringDecoder.decode(new byte[]{}, 81), Long.valueOf(this.expireSeconds));
        contentValues.put(ByteStrings.decode(new byte[]{}, 222), (String) null);
        return contentValues;
    }

    /**
     * Returns null for a null record, for a record missing its response or scene JSON (after
     * logging a warning), or when parsing throws JSONException. Otherwise it flags every restored
     * template with fromCache.
     */
    @Nullable
    private static AdResultData toAdResultData(AdCacheRecord adCacheRecord){
        if (adCacheRecord == null) {
            return null;
        }
        if (adCacheRecord.getResponseJson() == null || adCacheRecord.getSceneJson() == null) {
            Logger2.w(ByteStrings.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 223));
            return null;
        }
        try {
            String sceneJson = adCacheRecord.getSceneJson();
            SceneImpl sceneImpl = new SceneImpl();
            sceneImpl.parseJson(new JSONObject(sceneJson));
            AdResultData createFromResponseJson = AdResultData.createFromResponseJson(adCacheRecord.getResponseJson(), sceneImpl);
            Iterator<AdTemplate> it = createFromResponseJson.getProceedTemplateList().iterator();
            while (it.hasNext()) {
                it.next().fromCache = true;
            }
            return createFromResponseJson;
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    /**
     * Returns null only for a null cursor. Otherwise it reads from the cursor's current position
     * to the end and skips rows that throw; the cursor is not closed here.
     */
    public static List<AdCacheRecord> listFromCursor(Cursor cursor){
        if (cursor == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        while (true){
            if(cursor.moveToNext()){
                try {
                    arrayList.add(fromCursorRow(cursor));
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }else{
                break;
            }
        }
        return arrayList;
    }
}
