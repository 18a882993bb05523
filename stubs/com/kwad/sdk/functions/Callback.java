// Stand-in for the bundled ad SDK's one-value callback type.
package com.kwad.sdk.functions;

public interface Callback<T> {
    void accept(T value);
}
