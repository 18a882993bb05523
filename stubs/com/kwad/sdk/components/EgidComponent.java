// Stand-in for the bundled ad SDK's device-id (egid) component type.
package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.RequestSecurity;

public interface EgidComponent {
    String getDeviceIdForUse();

    RequestSecurity createDataProvider();

    void setEgid(String egid);

    void setEgidTimestamp(long timestamp);
}
