// Stand-in for the ad SDK's optional extension component, looked up in ComponentManager (none is registered).
package com.kwad.components.core.component.api.ext;

public interface ExtComponent {
}
