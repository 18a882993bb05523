// Stand-in for the ad SDK's developer-tools component type; none is registered in a release host.
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
