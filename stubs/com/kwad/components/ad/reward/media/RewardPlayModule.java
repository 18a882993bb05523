// Stand-in for the bundled ad SDK's video play module of a rewarded ad. The video player is not rebuilt: the module
// keeps whether play is paused, and whether the template config it waits for has come.
package com.kwad.components.ad.reward.media;

public class RewardPlayModule {
    private boolean paused;
    private boolean templateConfigReady;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** The player is not rebuilt: skipping to the end or releasing it stops play. */
    public void skipToEnd() {
        paused = true;
    }

    public void release() {
        paused = true;
    }

    /** The task card's interaction succeeded; the player is not rebuilt, so play goes on as it was. */
    public void onInteractSuccess() {
    }

    public boolean isPaused() {
        return paused;
    }

    public void onTemplateConfigReady() {
        templateConfigReady = true;
    }

    public boolean isTemplateConfigReady() {
        return templateConfigReady;
    }
}
