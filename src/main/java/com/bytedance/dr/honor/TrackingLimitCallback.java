/*
 * Receives a result code and a Bundle from a remote callback and, only when the code is 0 and the
 * Bundle is present, stores the tracking-limit flag it carries for another thread to read.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

/**
 * 限制追踪状态回调
 */
public class TrackingLimitCallback extends com.bytedance.dr.aidl.e.a {

    /**
     * Defaults to false, so a failed or absent callback reads as not limited; volatile so the
     * callback thread's write is seen by readers.
     */
    public volatile boolean limitTracking = false;

    @Override
    public void a(int i, long l, boolean b, float v, double v1, String s) {
    }

    @Override
    public void a(int i, Bundle bundle) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 100) + i + StringDecoder.decode(new byte[]{}, 115) + bundle);
        if (i == 0 && bundle != null) {
            // Bundle.getBoolean yields false when the key is missing.
            this.limitTracking = bundle.getBoolean(TextDecoder.decode(new byte[]{}, 121));
            LoggerImpl.global().debug(StringBuilderUtil.create(TextDecoder.decode(new byte[]{}, 140)).append(this.limitTracking).toString());
        }
    }

}
