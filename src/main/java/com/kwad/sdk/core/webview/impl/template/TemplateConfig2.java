/*
 * Holds a template configuration read from JSON, with optional error details and an embedded ad
 * template. parseJson first runs the inherited parsing. Only when viewType and errorSubCode are
 * both still zero does it go on to read a nested error object and a JSON string that it parses
 * into a separate AdTemplate. Any throwable in that extra parsing is swallowed, and fields keep
 * whatever was set before it.
 */
package com.kwad.sdk.core.webview.impl.template;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import stringprotect.runtime.codec.text.decoder.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateConfig2 extends JsonResponseItem {

    public boolean isEnabled = true;
    @Deprecated
    public boolean hasCachedTemplate;

    public int viewType;
    /**
     * The value -1 here and in adStyle stands for "not set" whenever parsing leaves these fields
     * alone.
     */
    public long creativeId = -1;
    public int adStyle = -1;
    public int styleType;
    public boolean hasExtra = false;
    public String templateId;
    public boolean isFallback = false;

    public int errorCode;
    public int errorSubCode;

    @Deprecated
    public boolean isDisabled;

    public AdTemplate adTemplate;

    public LandingPageInfo styleConfig;

    /**
     * True only when styleType equals 1, so the default of 0 counts as not normal.
     */
    public final boolean isNormalStyle() {
        return 1 == styleType;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // If either value is already non-zero at this point, the method stops here, so neither
            // the nested error object nor the ad template string is read.
            if (viewType != 0 || errorSubCode != 0) {
                return;
            }
            if (json != null && json.has(StringDecoder.decode(new byte[]{}, 93))) {
                JSONObject error = json.optJSONObject(StringCipher.decode(new byte[]{}, 179));
                // getInt throws when a key is missing or is not a number; the outer catch then
                // ends parsing, and viewType may already have been set.
                viewType = error.getInt(StringCipher.decode(new byte[]{}, 235));
                errorSubCode = error.getInt(StringDecoder.decode(new byte[]{}, 213));
                hasExtra = error.optBoolean(StringDecoder.decode(new byte[]{}, 3));
            }

            String adTemplateStr = json.optString(StringCipher.decode(new byte[]{}, 53));
            if (StringUtils.isNullString(adTemplateStr)) {
                return;
            }
            try {
                // A malformed template string throws before adTemplate is assigned, so the field
                // keeps its earlier value and the exception is reported.
                JSONObject adTemplateJson = new JSONObject(adTemplateStr);
                adTemplate = new AdTemplate();
                adTemplate.parseJson(adTemplateJson);
            } catch (JSONException e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        } catch (Throwable ignored) {
        }
    }
}
