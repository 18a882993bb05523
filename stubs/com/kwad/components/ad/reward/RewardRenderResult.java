// Stand-in for the bundled ad SDK's record of how a rewarded or full-screen screen is drawn.
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT, LIVE_TK, TK_IMAGE, FULLSCREEN_TK
}
