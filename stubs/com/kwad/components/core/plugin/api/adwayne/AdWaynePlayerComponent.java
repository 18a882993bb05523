// Stand-in for the bundled ad SDK's video-player component as the rest of the SDK finds it (ComponentManager).
package com.kwad.components.core.plugin.api.adwayne;

public interface AdWaynePlayerComponent {
}
