// Stand-in for the bundled ad SDK's component call type: a function a component exposes by name.
package com.kwad.sdk.components;

public interface ComponentFunction {
    Object call(Object... args);
}
