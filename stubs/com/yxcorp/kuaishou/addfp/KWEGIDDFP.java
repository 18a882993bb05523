// Stand-in for the device-fingerprint (egid) library. There is no fingerprint server here: an egid request fails;
// a signature is the SHA-256 of the package name and the message.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import org.json.JSONObject;

import java.security.MessageDigest;

public final class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private static JSONObject policy;
    private String egid;

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(JSONObject json) {
        policy = json;
    }

    public static String doSign(Context context, String message) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] d = md.digest((context.getPackageName() + message).getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public void getEGidByCallback(Context context, boolean force, ResponseDfpCallback callback) {
        callback.onFailed(-1, "no fingerprint service");
    }

    public void setEgid(Context context, String egid) {
        this.egid = egid;
    }
}
