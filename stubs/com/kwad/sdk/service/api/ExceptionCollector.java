// Stand-in for the bundled ad SDK's exception collector service.
package com.kwad.sdk.service.api;

public interface ExceptionCollector {
    void gatherException(Throwable t);
}
