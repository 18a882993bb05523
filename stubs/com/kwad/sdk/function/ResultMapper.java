// Stand-in for the bundled ad SDK's mapping callback.
package com.kwad.sdk.function;

public interface ResultMapper {
    Object apply(Object o);
}
