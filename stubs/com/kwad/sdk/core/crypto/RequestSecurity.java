// Stand-in for the bundled ad SDK's request security type: signs, encrypts and decrypts the bodies of its requests.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface RequestSecurity {
    void signRequest(String endpoint, Map<String, String> params, String payload);

    String encrypt(String plainText);

    void addHeaders(Map<String, String> headers);

    String getResponseData(String encoded);
}
