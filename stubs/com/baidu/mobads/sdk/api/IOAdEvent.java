// Stand-in for the Baidu ad SDK's event type (not served by any registry): an event the SDK hands to a listener,
// with the members the app's shell code calls.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();

    int getCode();

    String getMessage();

    Object getTarget();

    void setTarget(Object target);
}
