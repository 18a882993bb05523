// Stand-in for the bundled ad SDK's image-load failure: why an image did not load.
package com.kwad.sdk.core.imageloader.core.assist;

public class FailReason {
    public final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }
}
