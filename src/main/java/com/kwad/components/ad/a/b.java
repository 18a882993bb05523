/*
 * Network request whose body carries the given string and string list along with fixed base
 * fields: constant values, a fixed number, a flag of 1, and the API version name and code from the
 * context service. Only debug builds add an extra header, and the URL comes from h_2.Ab().
 */
package com.kwad.components.ad.a;

import com.chi.lp.StringCipher;
import com.kwad.sdk.h_2;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

import java.util.List;

import org.json.JSONArray;

import protect.strings.runtime.codec.decoder.StringDecoder;

public final class b extends NetworkRequest {
    public b(String str, List<String> list) {
        putBody(StringCipher.decrypt(new byte[]{}, 46), str);
        // Wrapping the list in a JSONArray keeps its order and puts it in the body as an array
        // rather than as one string.
        JSONArray jSONArray = new JSONArray(list);
        putBody(StringCipher.decrypt(new byte[]{}, 74), jSONArray);
    }

    @Override // com.kwad.sdk.core.network.b_2
    public final void buildBaseBody() {
        putBody(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 244));
        putBody(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 245));
        putBody(StringCipher.decrypt(new byte[]{}, 72), 3037605);
        // Both version fields are read from the ContextService found through ServiceProvider, once
        // for each field, every time the base body is built.
        putBody(StringDecoder.decode(new byte[]{}, 86), ServiceProvider.get(ContextService.class).getApiVersion());
        putBody(StringCipher.decrypt(new byte[]{}, 13), ServiceProvider.get(ContextService.class).getApiVersionCode());
        putBody(StringDecoder.decode(new byte[]{}, 246), 1);
    }

    @Override // com.kwad.sdk.core.network.b_2
    public final void buildBaseHeader() {
        // The extra header is added only when FrameworkConfig.isDebug is set, so release builds
        // send no extra header.
        if (FrameworkConfig.isDebug) {
            ComponentManager.getComponent(DevelopMangerComponents.class);
            addHeader(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 88));
        }
    }

    @Override // com.kwad.sdk.core.network.b_2
    public final String getUrl() {
        return h_2.Ab();
    }
}
