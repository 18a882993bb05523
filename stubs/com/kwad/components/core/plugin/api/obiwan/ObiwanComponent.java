// Stand-in for the bundled ad SDK's log component as the rest of the SDK finds it (ComponentManager).
package com.kwad.components.core.plugin.api.obiwan;

public interface ObiwanComponent {
}
