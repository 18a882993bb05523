/*
 * Obtains the device OAID and keeps it in a static cache and in a preference entry. getOaid is the
 * entry point: a custom device value wins, then the cache; when collection is enabled it starts
 * one background task and returns the cache as it stands, possibly still empty, otherwise it loads
 * the stored value. The task loads the stored value and, if that is empty, runs a
 * manufacturer-specific reader and then asks OADIDSDKHelper or OADIDSDKHelper25, whose callback
 * overwrites the cache and the stored entry. The cache, the failure flag and the two
 * AtomicBooleans are process-wide state shared by all these paths.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.oaid2.ServiceOaidClient;
import com.kwad.sdk.core.oaid2.OaidSettingsReader;
import com.kwad.sdk.core.oaid2.PackageOaidClient;
import com.kwad.sdk.core.oaid2.ClassOaidClient;
import com.kwad.sdk.core.oaid2.ProviderOaidReader;
import com.kwad.sdk.core.oaid2.ProviderOaidReader2;
import com.kwad.sdk.core.oaid2.SignatureServiceOaidReader;
import com.kwad.sdk.core.oaid2.ServiceIdOaidReader;
import com.kwad.sdk.core.oaid2.CursorOaidReader;
import com.kwad.sdk.core.oaid2.ReflectOaidReader;
import com.kwad.sdk.core.oaid2.ServiceOaidReader;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.CustomDeviceInfo;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.OaidConfig;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import strings.codec.table.bytes.decoder.ByteStringDecoder;

/**
 * OAID 获取与缓存工具类。
 * 支持按手机厂商读取，也支持通过 OADIDSDKHelper / OADIDSDKHelper25 获取，并持久化保存。
 */

public final class OaidHelper {

    /**
     * Empty means no OAID known yet; written by the vendor readers, by readStoredOaid and by
     * setOaid from the SDK callbacks.
     */
    private static String oaidCache = "";

    /**
     * Set once a vendor lookup ends empty; no code here clears it, so fetchOaidFromVendor then
     * returns early for the rest of the process.
     */
    private static boolean sGetOaidFail;

    /**
     * Lets only one initAsync task be started at a time; the task clears it at its end, so a later
     * getOaid that still finds an empty cache can start another.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * Makes the preference read happen once; later calls return whatever oaidCache holds by then,
     * not a fresh read.
     */
    private static final AtomicBoolean storeReadDone = new AtomicBoolean();

    private static String readStoredOaid() {
        if (storeReadDone.getAndSet(true)) {
            return oaidCache;
        }
        // Defaults to "" when nothing is stored, so an empty cache after this call means no saved
        // OAID.
        oaidCache = Prefs.getString(ByteStringDecoder.decode(new byte[]{}, 169), ByteStringDecoder.decode(new byte[]{}, 25), "");
        return oaidCache;
    }

    public static String getStoredOaid() {
        return readStoredOaid();
    }
    public static AtomicBoolean getInitFlag() {
        return initStarted;
    }

    public static String getOaid(Context context) {
        // The custom value takes priority only when the feature is enabled and the value is
        // non-empty; otherwise the normal lookup continues.
        if (CustomDeviceInfo.isEnabled() && !TextUtils.isEmpty(CustomDeviceInfo.getOaid())) {
            return CustomDeviceInfo.getOaid();
        }
        if (!TextUtils.isEmpty(oaidCache)) {
            return oaidCache;
        }
        // The task runs on TaskExecutor, so the value returned here is usually still the empty
        // cache on the first call, and later calls pick up the result.
        if (!CustomDeviceInfo.isEnabled() && OaidConfig.isOaidCollectEnabled()) {
            initAsync(context);
            return oaidCache;
        }
        // Reached when custom device info is enabled with an empty OAID or when collection is
        // disabled: only the stored value is used and no lookup is started.
        oaidCache = readStoredOaid();
        return oaidCache;
    }

    /*********************************************************************************************
     * 尝试按对应手机厂商的方式读取
     *********************************************************************************************/
    private static void fetchOaidFromVendor(Context context) {
        // Each early return leaves sGetOaidFail unchanged, so these cases do not block a later
        // attempt.
        if (!TextUtils.isEmpty(oaidCache)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (sGetOaidFail) {
            return;
        }

        Context contextIn = context.getApplicationContext();
        try {
            String brand = Build.MANUFACTURER.toUpperCase();
            // 先按厂商名的 hashCode 粗筛，再比较字符串，得到厂商序号
            int vendorIndex;
            // The hashCode switch only narrows the candidates; the equals check guards against a
            // collision, and any unmatched manufacturer gets -1, runs no reader, leaves the cache
            // empty and sets sGetOaidFail.
            switch (brand.hashCode()) {
                case -2053026509:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 7)) ? 7 : -1;
                    break;
                case -1712043046:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 138)) ? 11 : -1;
                    break;
                case -1706170181:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 27)) ? 2 : -1;
                    break;
                case -1134767290:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 135)) ? 3 : -1;
                    break;
                case -602397472:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 21)) ? 5 : -1;
                    break;
                case 89163:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 56)) ? 13 : -1;
                    break;
                case 2018896:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 227)) ? 12 : -1;
                    break;
                case 2432928:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 188)) ? 4 : -1;
                    break;
                case 2555124:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 20)) ? 15 : -1;
                    break;
                case 2634924:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 226)) ? 6 : -1;
                    break;
                case 68924490:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 39)) ? 1 : -1;
                    break;
                case 73239724:
                    vendorIndex = brand.equals(StringDecoder.decode(new byte[]{}, 123)) ? 9 : -1;
                    break;
                case 74632627:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 100)) ? 10 : -1;
                    break;
                case 630905871:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 143)) ? 8 : -1;
                    break;
                case 976565563:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 33)) ? 14 : -1;
                    break;
                case 2141820391:
                    vendorIndex = brand.equals(ByteStringDecoder.decode(new byte[]{}, 144)) ? 0 : -1;
                    break;
                default:
                    vendorIndex = -1;
                    break;
            }
            // Several indices share a reader class: 2 and 3, 4 and 5, 7 and 8, and 13 to 15 each
            // use the same one.
            switch (vendorIndex) {
                case 0:
                    oaidCache = new PackageOaidClient(contextIn).getOAID();
                    break;
                case 1:
                    oaidCache = new OaidSettingsReader(contextIn).getOAID();
                    break;
                case 2:
                case 3:
                    oaidCache = new ReflectOaidReader(contextIn).getOAID();
                    break;
                case 4:
                case 5:
                    oaidCache = new SignatureServiceOaidReader(contextIn).getOAID();
                    break;
                case 6:
                    oaidCache = new CursorOaidReader(contextIn).getOAID();
                    break;
                case 7:
                case 8:
                    oaidCache = new ClassOaidClient(contextIn).getOAID();
                    break;
                case 9:
                    oaidCache = new ProviderOaidReader(contextIn).getOAID();
                    break;
                case 10:
                    oaidCache = new ProviderOaidReader2(contextIn).getOAID();
                    break;
                case 11:
                    oaidCache = new ServiceIdOaidReader(contextIn).getOAID();
                    break;
                case 12:
                    oaidCache = new ServiceOaidClient(contextIn).getOAID();
                    break;
                case 13:
                case 14:
                case 15:
                    oaidCache = new ServiceOaidReader(contextIn).getOAID();
                    break;

                default:
                    break;
            }
            Logger.i(com.chi.lp.StringDecoder.decode(new byte[]{}, 161), com.chi.lp.StringDecoder.decode(new byte[]{}, 85) + brand + ByteStringDecoder.decode(new byte[]{}, 114) + oaidCache);
            if (TextUtils.isEmpty(oaidCache)) {
                sGetOaidFail = true;
            }
            // storeOaid skips empty values, so a failed lookup never overwrites an OAID saved
            // earlier.
            storeOaid(oaidCache);
        } catch (Throwable e) {
            // A throwable only logs; sGetOaidFail stays false, so a later call can try the vendor
            // reader again.
            Logger.printStackTraceOnly(e);
        }
    }

    public static void fetchOaid(Context context) {
        fetchOaidFromVendor(context);
    }

    private static void storeOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            Prefs.putString(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 33), oaid);
        }
    }

    public static void notifyReady() {
    }

    /**
     * Only the in-memory cache changes; persisting is left to saveOaid, and null or empty values
     * are accepted here.
     */
    public static String setOaid(String oaid) {
        OaidHelper.oaidCache = oaid;
        return oaid;
    }

    public static void saveOaid(String oaid) {
        storeOaid(oaid);
    }

    private static void initAsync(final Context context) {
        if (context == null) {
            return;
        }

        // getAndSet makes the check and the claim one atomic step, so two concurrent getOaid calls
        // start only one task.
        if (initStarted.getAndSet(true)) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // On a second task storeReadDone is already true, so this returns the current
                // cache and the call changes nothing.
                OaidHelper.setOaid(getStoredOaid());
                if (!TextUtils.isEmpty(oaidCache)) {
                    return;
                }
                // The vendor read runs synchronously in this task, and the SDK helpers below are
                // asked even when it found a value; their callback then replaces it.
                OaidHelper.fetchOaid(context);
                // OADIDSDKHelper is preferred; OADIDSDKHelper25 is used only when the first
                // reports no support, and neither runs when both do not.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public void onOaidReceived(String oaId) {
                            // An empty oaId still replaces the cache here, while saveOaid ignores
                            // it and keeps the stored value.
                            OaidHelper.setOaid(oaId);
                            OaidHelper.saveOaid(oaId);
                            notifyReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public void onOaidReceived(String oaId) {
                            OaidHelper.setOaid(oaId);
                            OaidHelper.saveOaid(oaId);
                            notifyReady();
                        }
                    });
                }
                // Cleared right after the request is issued, without waiting for onOaidReceived,
                // so a later getOaid with an empty cache may start another task.
                OaidHelper.getInitFlag().set(false);
            }
        });
    }
}
