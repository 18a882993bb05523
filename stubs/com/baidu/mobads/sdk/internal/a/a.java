// Stand-in for the Baidu ad SDK's shell event type (not served by any registry): an event that also answers the
// SDK's calls into the app by interface and method name.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

public interface a extends IOAdEvent {
    IAdInterListener getDelegator();

    Object handleEvent(String interfaceName, String methodName, Object[] data);
}
