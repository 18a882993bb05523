// Stand-in for the bundled ad SDK's ad-load strategy type (realtime, secondary cache, cache first).
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;

public interface AdLoadStrategy {
    void loadAd(AdRequest adRequest);

    String getName();
}
