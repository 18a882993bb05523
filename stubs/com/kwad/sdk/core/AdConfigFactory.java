// Stand-in for the bundled ad SDK's model factory: makes the empty model that JsonUtils.parseJson fills.
package com.kwad.sdk.core;

public interface AdConfigFactory<T extends JsonModel> {
    T newInstance();
}
