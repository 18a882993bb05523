/*
 * Immutable error payload with a numeric result and a message, used only for output: toJson writes
 * both values under fixed keys, and parseJson does nothing.
 */
package com.kwad.sdk.core.webview.protocol;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.codec.text.decoder.StringCipher;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {

    private final int result;
    private final String message;

    public ErrorResult(final int result, final String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        // A new JSONObject is built on each call, so callers can change the returned object
        // without affecting this instance.
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 173), result);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 138), message);
        return json;
    }
}
