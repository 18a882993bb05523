/*
 * Checks two request objects. The first is built from a package name and a two-item list, and its
 * JSON body is expected to carry fixed numbers, the package name and a two-element array, with no
 * headers. The second is built from AdLoadParams and is expected to carry a timestamp no earlier
 * than its construction. Both take their URL from the static ServerUrls.baseUrl.
 */
package com.kwad.components.ad.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chi.lp.StringCipher;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ServerUrls;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protect.strings.runtime.codec.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class RequestBodyTest {
    @Test
    public void requestsCarryTheirBaseAndOwnFieldsAndGoToTheConfiguredServer() throws Exception {
        // baseUrl is static, so it is set here to make both getUrl checks predictable and is
        // cleared at the end.
        ServerUrls.baseUrl = "http://localhost/";
        b versionRequest = new b("pkg", Arrays.asList("x", "y"));
        JSONObject body = versionRequest.getBody();
        assertEquals(3037605, body.getInt(StringCipher.decrypt(new byte[]{}, 72)));
        assertEquals(1, body.getInt(StringDecoder.decode(new byte[]{}, 246)));
        assertEquals("pkg", body.getString(StringCipher.decrypt(new byte[]{}, 46)));
        assertEquals(2, body.getJSONArray(StringCipher.decrypt(new byte[]{}, 74)).length());
        assertTrue(versionRequest.getHeader().isEmpty());
        assertEquals("http://localhost/", versionRequest.getUrl());

        // The time is read before the request is built, so any timestamp taken during or after
        // construction is at least this value.
        long before = System.currentTimeMillis();
        a adRequest = new a(new AdLoadParams.Builder().setImpInfo(new ImpInfo()).build());
        assertTrue(adRequest.getBody().getLong(StringDecoder.decode(new byte[]{}, 102)) >= before);
        assertEquals("http://localhost/", adRequest.getUrl());
        // Clears the static URL so later tests do not inherit the local address.
        ServerUrls.baseUrl = "";
    }
}
