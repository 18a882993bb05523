/*
 * Reporter for block events that passes a fixed decoded name, the caller's int argument and a
 * static decoded tag straight to BaseReporter's constructor.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.report.BaseReporter;

public final class BlockEventReporter extends BaseReporter {
    private static String reportTag = shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 54);

    public BlockEventReporter(@Nullable Context context, int i) {
        super(context, StringDecoder.decode(new byte[]{}, 12), i, reportTag);
    }
}
