// Stand-in for the bundled ad SDK's build flags: a release build.
package com.kwad.components.core;

public final class ComponentsConfig {
    public static boolean isDebug = false;
    /** Whether offline components are taken from the SDK itself instead of their plug-ins. */
    public static boolean offlineMode = false;
    public static boolean debugMode = false;
}
