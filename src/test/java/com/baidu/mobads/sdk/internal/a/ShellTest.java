/*
 * Subclasses e with a handleEvent that echoes its interface, method and argument count, and gives
 * it a listener that records call names. The test then checks two paths: the call reported after
 * c(), and an event run through d. In the event path, the keys placed in a map should come back
 * with the echoed answer written into that same map.
 */
package com.baidu.mobads.sdk.internal.a;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.chi.lp.StringDecoder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.text.codec.strings.decode.TextDecoder;

public class ShellTest {

    @Test
    public void theShellForwardsItsCallsToTheAdAndAnSdkEventReachesItsHandlerWithTheAnswerWrittenBack() {
        List<String> calls = new ArrayList<>();
        e shell = new e() {
            @Override
            public Object handleEvent(String interfaceName, String methodName, Object[] data) {
                // The echo makes the answer checkable: interface player, method mute and one
                // argument give player.mute(1).
                return interfaceName + "." + methodName + "(" + data.length + ")";
            }
        };
        // The listener records only the call name and returns null.
        shell.a((IAdInterListener) (name, args) -> {
            calls.add(name);
            return null;
        });
        shell.c();
        // After c() the listener has received exactly one call, and its name equals the shell's
        // type.
        assertEquals(List.of(StringDecoder.decode(new byte[0], 235)), calls);
        assertEquals(StringDecoder.decode(new byte[0], 235), shell.getType());

        Map<String, Object> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[0], 82), "player");
        data.put(TextDecoder.decode(new byte[0], 139), "mute");
        // The argument array has length 1, which is where the (1) in the expected answer comes
        // from.
        data.put(StringDecoder.decode(new byte[0], 235), new Object[]{true});
        new d(c.a(null, shell), shell).run(event(StringDecoder.decode(new byte[0], 104), data));
        // The answer is read back from the same map that was passed in, so the result arrives by
        // writing into the caller's data.
        assertEquals("player.mute(1)", data.get(TextDecoder.decode(new byte[0], 211)));
    }

    /**
     * A minimal event: only type and data carry meaning; the code is 0, message and target are
     * null, and setTarget ignores its argument.
     */
    private static IOAdEvent event(String type, Map<String, Object> data) {
        return new IOAdEvent() {
            public String getType() { return type; }
            public Map<String, Object> getData() { return data; }
            public int getCode() { return 0; }
            public String getMessage() { return null; }
            public Object getTarget() { return null; }
            public void setTarget(Object target) { }
        };
    }
}
