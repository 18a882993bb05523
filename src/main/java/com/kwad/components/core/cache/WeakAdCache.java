/*
 * Tracks ad objects currently alive in memory, keyed by position id and template id, without
 * keeping them from being garbage collected. add registers an ad object and remove unregisters it
 * by template. contains lets the cache loader tell whether a stored record matches an ad that is
 * still held somewhere.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.components.core.internal.api.AdApi;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public class WeakAdCache {
    private static volatile WeakAdCache instance;
    /**
     * Values are weak references, so a collected ad leaves a stale entry until remove is called
     * for its template.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> entries = new ConcurrentHashMap<>();

    private static String buildTemplateKey(AdTemplate adTemplate){
        long ee = AdInfoHelper.getPosId(adTemplate);
        long ev = AdInfoHelper.getTemplateId(adTemplate);
        return ee + ByteStrings.decode(new byte[]{}, 136) + ev;
    }

    private static String buildRecordKey(AdCacheRecord adCacheRecord){
        String posId = adCacheRecord.getPosId();
        String templateId = adCacheRecord.getTemplateId();
        return posId + ByteStrings.decode(new byte[]{}, 158) + templateId;
    }

    @NonNull
    public static WeakAdCache getInstance(){
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the key is present and its referent has not been collected; a stale entry
     * counts as absent.
     */
    public final boolean contains(AdCacheRecord adCacheRecord){
        boolean z;
        String buildRecordKey = buildRecordKey(adCacheRecord);
        Logger2.d(ByteStrings.decode(new byte[]{}, 161), new StringBuilder(StringDecoder.decode(new byte[]{}, 146)).append(buildRecordKey).toString());
        boolean containsKey = this.entries.containsKey(buildRecordKey);
        boolean z2 = false;
        if (!containsKey) {
            return false;
        }
        WeakReference<Object> weakReference = this.entries.get(buildRecordKey);
        if (weakReference == null || weakReference.get() == null) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 16), new StringBuilder(ByteStrings.decode(new byte[]{}, 6)).append(weakReference.get()).toString());
            z2 = true;
        }
        return z2;
    }

    public final void add(Object obj){
        // Objects other than AdApi are ignored, and a later add for the same position and template
        // replaces the earlier reference.
        if (obj instanceof AdApi) {
            this.entries.put(buildTemplateKey(((AdApi) obj).getAdTemplate()), new WeakReference<>(obj));
        }
    }

    public final void remove(AdTemplate adTemplate){
        // Removes the entry whether or not its referent is still alive.
        this.entries.remove(buildTemplateKey(adTemplate));
    }
}
