// Stand-in for the bundled ad SDK's callback of an offline component's start.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean downloaded);

    void onError(int code);
}
