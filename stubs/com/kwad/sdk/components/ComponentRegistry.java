// Stand-in for the bundled ad SDK's component switch: which optional components the host has turned off.
// The host turns none off.
package com.kwad.sdk.components;

public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    public static boolean isBlocked(String componentName) {
        return false;
    }
}
