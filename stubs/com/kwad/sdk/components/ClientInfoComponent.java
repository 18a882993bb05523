// Stand-in for the ad SDK's client-info component, which the host registers with ComponentManager.
package com.kwad.sdk.components;

public interface ClientInfoComponent {
    String getClientId();
}
