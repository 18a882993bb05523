// Stand-in for the bundled ad SDK's ordering of a screen's parts: the lower priority comes first.
package com.kwad.components.ad.reward.listener;

public interface Prioritized extends Comparable {
    int getPriority();
}
