// Stand-in for the bundled ad SDK's listener told when an ad request starts.
package com.kwad.components.core.request;

public interface RequestStartListener {
    void onStartRequest();
}
