// Stand-in for the bundled ad SDK's ad object as its components see it: the template it shows, whether a push ad
// may follow it, and the listeners of its creation and destruction.
package com.kwad.components.core.internal.api;

public interface InternalAd extends AdApi {
    boolean supportPushAd();

    void addAdLifecycleListener(AdLifecycleListener listener);

    void removeAdLifecycleListener(AdLifecycleListener listener);
}
