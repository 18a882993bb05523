/*
 * Listens for ad events and, for one event type, reads a module name, action name and optional
 * argument array from the event's data map, passes them to the handler's handleEvent, and writes
 * the result back into that same map so the sender can read it.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.chi.lp.StringDecoder;

import java.util.Map;

import ads.text.codec.strings.decode.TextDecoder;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c wrapper, a handler) {
        this.b = wrapper;
        this.a = handler;
    }

    @Override
    public void run(IOAdEvent event) {
        // 判空
        if (event == null
                || !StringDecoder.decode(new byte[]{}, 104).equals(event.getType())) {
            return;
        }

        Map<String, Object> data = event.getData();
        // Null or empty data stops here, before any result key is written.
        if (data == null || data.isEmpty()) {
            return;
        }

        // 获取模块名
        Object moudle = data.get(StringDecoder.decode(new byte[]{}, 82));
        // 获取事件名
        Object action = data.get(TextDecoder.decode(new byte[]{}, 139));
        // 获取事件参数
        Object parameters = data.get(StringDecoder.decode(new byte[]{}, 235));

        String moudleName = null;
        String actionName = null;
        Object[] params = null;
        // Both names must be strings; otherwise the method returns without writing a result.
        if (moudle instanceof String
                && action instanceof String) {
            moudleName = (String) moudle;
            actionName = (String) action;
        } else {
            return;
        }
        // 参数只在为数组时传递
        if (parameters instanceof Object[]) {
            params = (Object[]) parameters;
        }

        Object ret = a.handleEvent(moudleName, actionName, params);

        // 将返回值写回事件数据
        data.put(TextDecoder.decode(new byte[]{}, 211), ret);

    }
}
