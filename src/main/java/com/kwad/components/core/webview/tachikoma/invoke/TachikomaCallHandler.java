/*
 * Adapts a generic ComponentFunction call to a typed one: call takes its first argument as a JSON
 * string, parses it into WebActionHandler.JsHandlerParams and passes the result to handleParams,
 * which subclasses implement.
 */
package com.kwad.components.core.webview.tachikoma.invoke;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebActionHandler;
import com.kwad.sdk.components.ComponentFunction;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public abstract class TachikomaCallHandler implements ComponentFunction {
    @Override // com.kwad.sdk.components.ComponentFunction
    public final Object call(@Nullable Object... args) {
        try {
            // This default is used when there is no first argument or when it is not a String.
            String str = StringDecoder.decode(new byte[]{32}, 192);
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                str = (String) args[0];
            }
            WebActionHandler.JsHandlerParams jsHandlerParams = new WebActionHandler.JsHandlerParams();
            jsHandlerParams.parseJson(new JSONObject(str));
            handleParams(jsHandlerParams);
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
        return null;
    }

    public abstract void handleParams(WebActionHandler.JsHandlerParams jsHandlerParams);
}
