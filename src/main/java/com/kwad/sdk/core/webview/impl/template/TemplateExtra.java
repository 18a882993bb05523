/*
 * Holds an ad template, a source URL and an extra string read from JSON. After the inherited
 * parsing, parseJson takes one string field, parses it as JSON and fills a fresh AdTemplate from
 * it. An absent or empty string leaves adTemplate untouched. Any throwable, including one from a
 * null argument, is swallowed.
 */
package com.kwad.sdk.core.webview.impl.template;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.ksad.json.annotation.KsJson;

@KsJson
public final class TemplateExtra extends JsonResponseItem {

    public AdTemplate adTemplate;
    public String sourceUrl;
    public String extra;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            String adTemplateStr = json.optString(StringDecoder.decode(new byte[]{}, 247));
            if (StringUtils.isNullString(adTemplateStr)) {
                return;
            }
            try {
                // The template arrives as a string that holds JSON, so it needs this second parse;
                // if the parse throws, adTemplate keeps its previous value.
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
