/*
 * Serves ad requests from locally cached records and falls back to a realtime network load when
 * the cache yields nothing. The work runs on the cache executor. Unexpired records for the
 * position are queried, optionally filtered against ads still held in memory, then sorted and
 * merged into one result.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.config.ConfigManager2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public final class CacheLoadStrategy implements AdLoadStrategy {
    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(AdRequest adRequest){
        CacheStore instance = CacheStore.getInstance();
        if (instance == null) {
            return null;
        }
        int adNum = adRequest.getAdNum();
        // Passes the current epoch seconds as the expiry cutoff and the position's configured
        // cache size as the limit.
        List<AdCacheRecord> records = instance.queryRecords(String.valueOf(adRequest.getPosId()), System.currentTimeMillis() / 1000, CacheConfig.getForPosId(adRequest.getPosId()).getCacheSize());
        if (ConfigManager2.isCacheDedupEnabled()) {
            removeSeenRecords(records);
        }
        if (records == null || records.size() <= 0) {
            return null;
        }
        // Sorting uses AdCacheRecord ordering, so the slice keeps the highest-ecpm records.
        // Example: five records and adNum 2 yield the top two, while adNum 0 yields an empty
        // slice, so mergeRecords returns null and loadAd falls back to realtime.
        Collections.sort(records);
        return AdCacheRecord.mergeRecords(records.subList(0, Math.min(records.size(), adNum)));
    }

    /**
     * Drops records whose position/template key still maps to a live ad object in WeakAdCache; the
     * list must support removal through its iterator.
     */
    private static void removeSeenRecords(List<AdCacheRecord> list){
        if (list == null) {
            return;
        }
        Iterator<AdCacheRecord> it = list.iterator();
        while (it.hasNext()) {
            AdCacheRecord next = it.next();
            if (WeakAdCache.getInstance().contains(next)) {
                Logger2.d(ByteStrings.decode(new byte[]{}, 174), new StringBuilder(ByteStrings.decode(new byte[]{}, 242)).append(next.getTemplateId()).toString());
                it.remove();
            }
        }
    }

    @Override
    public final void loadAd(final AdRequest adRequest){
        GlobalThreadPools.getCacheExecutor().submit(new Task() {
            public final void doTask(){
                AdResultData loadFromCache = loadFromCache(adRequest);
                if (loadFromCache == null || loadFromCache.isAdResultDataEmpty()) {
                    RealtimeLoadStrategy.load(adRequest, new CacheFallbackCallback(adRequest));
                } else {
                    AdRequest.deliverResult(adRequest, loadFromCache, true);
                }
            }
        });
    }

    public final String getName(){
        return StringDecoder.decode(new byte[]{}, 118);
    }
}
