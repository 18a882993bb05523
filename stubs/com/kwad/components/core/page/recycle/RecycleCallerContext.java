// Stand-in for the bundled ad SDK's state of a landing page shown from a recycled ad view: the ad it shows.
package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RecycleCallerContext {
    public AdTemplate adTemplate;
}
