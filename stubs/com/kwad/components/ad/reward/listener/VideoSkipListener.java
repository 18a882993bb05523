// Stand-in for the bundled ad SDK's listener of the rewarded video being skipped to its end.
package com.kwad.components.ad.reward.listener;

public interface VideoSkipListener {
    void onSkipToEnd();
}
