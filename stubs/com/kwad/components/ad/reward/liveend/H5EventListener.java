// Stand-in for the bundled ad SDK's listener of the app-info web card changing its button.
package com.kwad.components.ad.reward.liveend;

public interface H5EventListener {
    void onH5ButtonChanged(String text, int count);
}
