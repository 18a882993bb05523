/*
 * Implements the crash SDK's client callbacks: it logs crash statistics and restarts, supplies
 * extra text to attach to crash reports, and sends one error report through StatsReporter for each
 * generated log. onGetCallbackInfo reads three static fields of a class loaded by name, a list of
 * strings, a UMCrashCallback and a Context. It then chooses between three answers by comparing
 * type against decoded constants. Any other type value, or any failure, yields null. Logs pass to
 * upload unchanged, and client-process logs are ignored.
 */
package app.crash.handler;

import android.content.Context;
import android.util.Log;

import app.crash.util.log.impl.Logger2;

import com.chi.lp.StringDecoder;
import com.ad.kuaishou.StatsReporter;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashClientHandler implements ICrashClient {

    @Override
    public void onAddCrashStats(String key, int countWithKey, int countOfAllKeys) {
        // Only logs the key, its count and the total across all keys; no other state changes.
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 138) + key + StringDecoder.decode(new byte[]{}, 143) + countWithKey + app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 110) + countOfAllKeys);
    }

    @Override
    public void onCrashRestarting(boolean isNativeCrash) {
        Logger2.debugWithStack(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 161), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 224) + isNativeCrash);
    }

    @Override
    public String onGetCallbackInfo(String type, boolean appendExtraData) {
        try {
            // Reads static state of an internal class by reflection
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, 156));
            Field field = clazz.getDeclaredField(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 7));
            field.setAccessible(true);
            // The fields are static, so get takes a null receiver; a missing field or a wrong cast
            // throws and ends in the outer catch, returning null.
            ArrayList customerInfos = (ArrayList) field.get((Object) null);
            Field infoCallbackField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 113));
            infoCallbackField.setAccessible(true);
            UMCrashCallback umCrashCallback = (UMCrashCallback) infoCallbackField.get((Object) null);
            Field contextField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 102));
            contextField.setAccessible(true);
            Context context = (Context) contextField.get((Object) null);
            // A null list is logged as size 0, so building the message cannot dereference null.
            Logger2.debugWithStack(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 201), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 215) + (customerInfos == null ? 0 : customerInfos.size()) + app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 113) + umCrashCallback + StringDecoder.decode(new byte[]{}, 63) + context);
            if (StringDecoder.decode(new byte[]{}, 105).equals(type)) {
                try {
                    // A null or empty list skips this block, and the method falls through to
                    // return null instead of a JSON document.
                    if (customerInfos != null && customerInfos.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        // The result has two fixed fields plus an array with one single-field
                        // object per non-null string; for example, the list ["a", null, "b"]
                        // yields a two-element array.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 165), 0);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 245), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 125));
                        JSONArray jsonArray = new JSONArray();

                        for (int i = 0; i < customerInfos.size(); ++i) {
                            String info = (String) customerInfos.get(i);
                            if (info != null) {
                                JSONObject json = new JSONObject();
                                json.put(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 22), info);
                                jsonArray.put(json);
                            }
                        }

                        jsonObject.put(StringDecoder.decode(new byte[]{}, 16), jsonArray);
                        String jsonStr = jsonObject.toString();
                        try {
                            // A logging failure is swallowed so the JSON string is still returned.
                            Log.i(StringDecoder.decode(new byte[]{}, 240), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 177) + jsonStr);
                        } catch (Throwable ignored) {
                        }

                        return jsonStr;
                    }
                } catch (Throwable ignored) {
                }
            } else {
                if (app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 94).equals(type)) {
                    // Looks up a static method taking a Context and passes it the Context read
                    // above, even if that Context is null.
                    Method getDataMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 51), Context.class);
                    getDataMethod.setAccessible(true);
                    String retStr = (String) getDataMethod.invoke((Object) null, context);
                    Logger2.debugWithStack(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 116), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 16) + retStr);
                    return retStr;
                }

                // This branch runs only when the callback is set; otherwise control falls through
                // to return null.
                if (app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 199).equals(type) && umCrashCallback != null) {
                    String callbackData = umCrashCallback.onCallback();
                    if (callbackData == null) {
                        return null;
                    } else if (callbackData.trim().getBytes().length > 256) {
                        callbackData = UMCrashUtils.splitByByte(callbackData, 256);
                    }
                    return callbackData;
                }
            }
        } catch (Throwable e) {
            // Any reflection, cast or invocation failure is printed and logged, and then null is
            // returned.
            e.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 64), app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 80) + e);
        }
        return null;
    }

    @Override
    public void onLogGenerated(File logFile, String logType) {
        Logger2.debugWithStack(app.common.text.codec.impl.TextDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 56) + logType + StringDecoder.decode(new byte[]{}, 89) + logFile.toString());
        // Each generated log produces exactly one error report, keyed by its log type.
        StatsReporter.reportError(logType);
    }

    @Override
    public void onClientProcessLogGenerated(String processName, File logFile, String logType) {
    }

    @Override
    public File onBeforeUploadLog(File logFile) {
        // Returns the same file, so the upload proceeds with it unaltered.
        return logFile;
    }
}
