/*
 * Sends applog log records to Android logcat, choosing a logcat priority from each record's
 * numeric level. Creating the processor immediately emits one level-1 record that carries the
 * provider's m field as app id and its G field appended to a prefix from StringCodec.decode.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.chi.lp.StringDecoder;

import app.strings.codec.core.internal.StringCodec;

public class l1 implements ILogProcessor {

    public l1(d configProvider) {
        // The constructor calls onLog directly, so this record reaches logcat as soon as the
        // processor is created.
        onLog(LogInfo.builder()
                .level(1)
                .thread(Thread.currentThread().getName())
                .appId(configProvider.m)
                .message(StringBuilderUtil.create(StringCodec.decode(new byte[]{}, 184)).append(configProvider.G).toString())
                .build());
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Level 2 goes to info, 3 to warn and 4 or 5 to error, with the throwable attached for
        // warn and error; any other level, including the constructor's 1, goes to debug without
        // the throwable.
        switch (logInfo.getLevel()) {
            case 2:
                Log.i(StringCodec.decode(new byte[]{}, 255), logInfo.toLiteString());
                break;
            case 3:
                Log.w(StringCodec.decode(new byte[]{}, 124), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(StringDecoder.decode(new byte[]{}, 20), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            default:
                Log.d(StringDecoder.decode(new byte[]{}, 166), logInfo.toLiteString());
                break;
        }
    }

}
