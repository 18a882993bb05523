/*
 * Builds an ad load request from the given load parameters, puts the current time in milliseconds
 * into its body, and takes its URL from h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import protect.strings.runtime.codec.decoder.StringDecoder;

public final class a extends com.kwad.components.core.request.AdRequest {
    public a(com.kwad.components.core.request.model.AdLoadParams adRequestModel) {
        super(adRequestModel);
        putBody(StringDecoder.decode(new byte[]{}, 102), System.currentTimeMillis());
    }

    @Override // com.kwad.components.core.request.a
    public final String getUrl() {
        return h_2.Aa();
    }
}
