// Stand-in for the Baidu ad SDK's event listener (not served by any registry).
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
