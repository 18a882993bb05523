// Stand-in for the bundled ad SDK's static exception collector; hands on to the collector service.
package com.kwad.sdk.service;

public final class ExceptionCollector {
    public static void gatherException(Throwable t) {
        ServiceProvider.get(com.kwad.sdk.service.api.ExceptionCollector.class).gatherException(t);
    }
}
