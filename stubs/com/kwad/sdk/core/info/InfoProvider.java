// Stand-in for the ad SDK's device-info string provider type.
package com.kwad.sdk.core.info;

import android.content.Context;

public interface InfoProvider {
    String getPrefix();

    String getUserAgent(Context context);

    String getInfoString(Context context);

    void setPrefixEnabled(boolean prefixEnabled);
}
