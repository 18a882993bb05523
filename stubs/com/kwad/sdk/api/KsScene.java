// Stand-in for the ad SDK's public scene type: the ad slot a host asks ads for.
package com.kwad.sdk.api;

public interface KsScene {
    long getPosId();

    KsScene setAdNum(int adNum);
}
