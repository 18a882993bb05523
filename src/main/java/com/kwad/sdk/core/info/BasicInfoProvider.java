/*
 * Supplies a minimal info provider: the prefix and user agent are always empty, the info string
 * joins two decoded fragments with the app's package name and app version, and the prefix setting
 * is ignored, so every call with the same context gives the same result.
 */
package com.kwad.sdk.core.info;

import android.content.Context;

import com.chi.lp.TextCipher;
import com.kwad.sdk.utils.ContextUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class BasicInfoProvider implements InfoProvider {

    @Override
    public final String getPrefix() {
        return "";
    }

    @Override
    public final String getUserAgent(final Context context) {
        return "";
    }

    @Override
    public final String getInfoString(final Context context) {
        return TextCipher.decrypt(new byte[]{}, 40) + context.getPackageName()
                + StringDecoder.decode(new byte[]{}, 76) + ContextUtils.getAppVersion(context);
    }

    @Override
    public final void setPrefixEnabled(final boolean prefixEnabled) {

    }
}
