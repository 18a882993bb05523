/*
 * Receives a result code and a Bundle from a remote callback and, only when the code is 0 and the
 * Bundle is present, stores the oaid string it carries for another thread to read.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

/**
 * oaid 回调
 */
public class OaidResultCallback extends com.bytedance.dr.aidl.e.a {

    /**
     * Stays the empty string until a successful callback arrives; volatile so a value written on
     * the callback thread is visible to the reader.
     */
    public volatile String oaid = "";

    @Override
    public void a(int i, long l, boolean b, float v, double v1, String s) {
    }

    @Override
    public void a(int i, Bundle bundle) {
        LoggerImpl.global().debug(TextDecoder.decode(new byte[]{}, 8) + i + StringDecoder.decode(new byte[]{}, 10) + bundle);
        if (i == 0 && bundle != null) {
            // Overwritten on each successful callback; becomes null if the Bundle lacks the key.
            this.oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 39));
            LoggerImpl.global().debug(StringBuilderUtil.create(TextDecoder.decode(new byte[]{}, 112)).append(this.oaid).toString());
        }
    }
}
