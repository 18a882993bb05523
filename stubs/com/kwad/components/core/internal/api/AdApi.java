// Stand-in for the bundled ad SDK's loaded-ad type: an ad object and the template it shows.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdApi {
    AdTemplate getAdTemplate();
}
