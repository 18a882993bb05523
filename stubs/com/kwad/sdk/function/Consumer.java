// Stand-in for the bundled ad SDK's callback that takes a result.
package com.kwad.sdk.function;

public interface Consumer<T> {
    void accept(T value);
}
