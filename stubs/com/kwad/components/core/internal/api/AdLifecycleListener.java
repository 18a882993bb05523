// Stand-in for the bundled ad SDK's listener of an ad object being created and destroyed.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    void onAdCreate(InternalAd ad);

    void onAdDestroy(InternalAd ad);
}
