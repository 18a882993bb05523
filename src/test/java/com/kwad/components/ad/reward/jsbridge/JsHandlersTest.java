/*
 * Tests small page-bridge handlers. One forwards an int from the call's JSON to a callback, and
 * one answers with a fixed int value. An unsupported handler answers with error -1. An event
 * handler pushes data only while a page callback is registered. Each reply is captured by a
 * recording callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaHideInfo;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue;
import com.kwad.sdk.core.webview.protocol.NotSupportedHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsHandlersTest {
    /**
     * Records both outcomes, so a test can assert either the payload or the error code.
     */
    static final class Reply implements ResponseCallback {
        Object data;
        int errorCode;

        public void onSuccess(Object data) {
            this.data = data;
        }

        public void onError(int code, String msg) {
            errorCode = code;
        }
    }

    @Test
    public void handlersAnswerThePageCall() throws Exception {
        int[] got = new int[1];
        IntCallbackHandler handler = new IntCallbackHandler(value -> got[0] = value);
        // The call carries 7 under the key the handler expects, and the lambda should receive that
        // 7.
        handler.handleJsCall(new JSONObject().put(StringDecoder.decode(new byte[]{}, 57), 7).toString(), new Reply());
        assertEquals(7, got[0]);

        Reply reply = new Reply();
        new IntValueHandler(42).handleJsCall("{}", reply);
        assertEquals(42, ((TachikomaIntValue) reply.data).value);

        Reply error = new Reply();
        new NotSupportedHandler().handleJsCall("{}", error);
        assertEquals(-1, error.errorCode);
    }

    @Test
    public void eventHandlerPushesOnlyAfterThePageRegisteredAndUntilDestroyed() {
        HideHandler handler = new HideHandler();
        TachikomaHideInfo info = new TachikomaHideInfo();
        // Sent before any page call registered a callback, so it is neither delivered nor held
        // back: the reply stays null after the page registers below.
        handler.sendHideInfo(info);
        Reply reply = new Reply();
        // The page's call registers this reply as the target of later pushes.
        handler.handleJsCall("{}", reply);
        assertNull(reply.data);
        handler.sendHideInfo(info);
        assertSame(info, reply.data);
        // After destroy, pushes must be dropped again; the data is cleared first so that a late
        // push would show up.
        handler.onDestroy();
        reply.data = null;
        handler.sendHideInfo(info);
        assertNull(reply.data);
    }
}
