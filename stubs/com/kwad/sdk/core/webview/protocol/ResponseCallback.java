// Stand-in for the bundled ad SDK's JavaScript bridge reply channel.
package com.kwad.sdk.core.webview.protocol;

public interface ResponseCallback {
    void onSuccess(Object data);

    void onError(int code, String msg);
}
