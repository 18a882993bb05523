// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** Base of the stand-in ads: the request's position id, its bid notices, and the load outcome. */
public abstract class LiteAbstractAD {
    private static AdError nextFailure;

    protected final String posId;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = -1;

    protected LiteAbstractAD(String posId) {
        this.posId = posId;
    }

    /** For tests: the next load of any GDT stand-in answers onNoAD with this error. */
    public static void failNextLoad(AdError error) {
        nextFailure = error;
    }

    /** The failure for this load, or null when it gives an ad; the failure is used once. */
    protected static AdError takeFailure() {
        AdError error = nextFailure;
        nextFailure = null;
        return error;
    }

    protected static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public int getECPM() {
        return ecpm;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        ecpm = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
