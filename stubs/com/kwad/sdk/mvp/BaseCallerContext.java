// Stand-in for the bundled ad SDK's screen state base that its presenters share: the ad on screen.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class BaseCallerContext {
    public AdTemplate mAdTemplate;

    /** Lets go of what the screen holds when it goes. */
    public void release() {
    }
}
