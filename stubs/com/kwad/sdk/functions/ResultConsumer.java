// Stand-in for the bundled ad SDK's consumer of one value.
package com.kwad.sdk.functions;

public interface ResultConsumer<T> {
    void accept(T value);
}
