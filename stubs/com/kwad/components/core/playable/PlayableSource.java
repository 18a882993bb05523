// Stand-in for the bundled ad SDK's list of the ways a playable (trial-play) page is opened on a rewarded ad.
package com.kwad.components.core.playable;

public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO,
    PENDANT_CLICK_AUTO,
    PENDANT_AUTO,
    ACTIONBAR_CLICK
}
