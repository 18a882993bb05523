/*
 * Wraps a hybrid ad object that the factory creates and loads a URL into it, waiting up to 30
 * seconds for the ad to become ready. The constructor stores the setting and listener, creates a
 * one-count latch, then starts loading, and createAd hands that setting and listener to the
 * factory. onAdReady and onError both release the latch, so a waiting loadUrl thread wakes on
 * either outcome.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import protect.strings.codec.core.StringCipher;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    /**
     * Starts at one and is counted down by onAdReady or onError; further countDown calls at zero
     * do nothing.
     */
    public CountDownLatch oo0OooOo;
    public HybridADSetting oOOo00O;
    public HybridADListener O000000O;

    /**
     * These static helpers only forward to inherited members or the latch.
     */
    public static void O000000O(HybridAD ad, int i) {
        ad.dispatchError(i);
    }

    public static CountDownLatch oO0O0oO(HybridAD ad) {
        return ad.oo0OooOo;
    }

    public static boolean oOOo00O(HybridAD ad) {
        return ad.checkLoaded();
    }

    public static void oo0OooOo(HybridAD ad, int i) {
        ad.dispatchError(i);
    }

    public static Object o000OOoO(HybridAD ad) {
        return ad.adObject;
    }

    public static Object oO0o0o00(HybridAD ad) {
        return ad.adObject;
    }

    @Override
    public void onAdReady(HADI hybridad) {
        this.oo0OooOo.countDown();
    }

    @Override
    public void onError(int i) {
        // With a null listener the error is not reported, but the latch is still released.
        if (this.O000000O != null) {
            this.O000000O.onError(AdErrorConvertor.formatErrorCode(i));
        }
        this.oo0OooOo.countDown();
    }

    public HybridAD(Context context, HybridADSetting hybridADSetting, HybridADListener hybridADListener) {
        this.oo0OooOo = new CountDownLatch(1);
        this.oOOo00O = hybridADSetting;
        this.O000000O = hybridADListener;
        loadAd(context, StringCipher.decode(new byte[0], 234));
    }

    @Override
    public HADI createAd(Context context, POFactory pOFactory, String str, String str2, String str3) {
        return pOFactory.getHybridAD(this.oOOo00O, this.O000000O);
    }

    @Override
    public void loadUrl(final String str) {
        // If not ready, the URL is dropped without logging or error.
        if (!isReady()) {
            return;
        }
        if (!checkLoaded()) {
            // Wait for the ad to finish initializing before loading the URL.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A timeout returns without throwing, so the recheck below decides; still
                        // not loaded after 30 seconds gives error 2001.
                        HybridAD.this.oo0OooOo.await(30L, TimeUnit.SECONDS);
                        if (HybridAD.this.checkLoaded() && HybridAD.this.adObject != null) {
                            ((HADI) HybridAD.this.adObject).loadUrl(str);
                        } else {
                            GDTLogger.e(StringDecoder.decode(new byte[0], 243));
                            HybridAD.this.dispatchError(2001);
                        }
                    } catch (InterruptedException unused) {
                        // An interrupted wait is also reported as error 2001.
                        GDTLogger.e(StringDecoder.decode(new byte[0], 68));
                        HybridAD.this.dispatchError(2001);
                    }
                }
            }).start();
        } else if (this.adObject != null) {
            ((HADI) this.adObject).loadUrl(str);
        } else {
            // Loaded but with no ad object, this is only logged and no error is dispatched.
            logMessage(StringDecoder.decode(new byte[0], 203));
        }
    }
}
