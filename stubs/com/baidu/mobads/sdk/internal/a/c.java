// Stand-in for the Baidu ad SDK's shell bridge (not served by any registry): joins a shell (the app's handler) to the
// SDK's ad object; each call of the shell goes to the ad object by name and is kept as the bridge's current event.
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

public class c implements a {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private String type;
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        return new c(delegator, handler);
    }

    public Object a(String name, Object... args) {
        type = name;
        return delegator.onShellCall(name, args);
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public IAdInterListener getDelegator() {
        return delegator;
    }

    @Override
    public String getMessage() {
        return type;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }

    @Override
    public Object handleEvent(String interfaceName, String methodName, Object[] args) {
        return handler.handleEvent(interfaceName, methodName, args);
    }
}
