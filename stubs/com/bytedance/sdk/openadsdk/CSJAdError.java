// Stand-in for the Pangle (CSJ) ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.bytedance.sdk.openadsdk;

public interface CSJAdError {
    int getCode();

    String getMsg();
}
