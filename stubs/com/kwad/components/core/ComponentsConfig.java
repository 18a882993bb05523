// Stand-in for the bundled ad SDK's build flags: a release build.
package com.kwad.components.core;

public final class ComponentsConfig {
    public static boolean isDebug = false;
}
