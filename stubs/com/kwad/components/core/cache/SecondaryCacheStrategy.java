// Stand-in for the bundled ad SDK's secondary-cache load: from the network, keeping the answer in the cache.
package com.kwad.components.core.cache;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.request.model.AdRequest;

public class SecondaryCacheStrategy implements AdLoadStrategy {
    @Override
    public void loadAd(AdRequest adRequest) {
        RealtimeLoadStrategy.load(adRequest, new CacheFallbackCallback(adRequest));
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 204);
    }
}
