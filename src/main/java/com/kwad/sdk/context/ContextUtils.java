/*
 * Converts between SDK ResContext wrappers and the contexts they delegate to. unwrapContextIfNeed
 * removes ResContext layers and reports one exception through ExceptionCollector when more than
 * one layer is found. getAppContext builds on it to reach an Application context. Wrapping and
 * destruction are handed to Wrapper.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionCollector;

import stringprotect.runtime.internal.codec.core.StringDecoder;

public final class ContextUtils {

    public static Context unwrapResContext(Context context) {
        // The cast throws ClassCastException for any other context, so callers check isResContext
        // first.
        return ((ResContext) context).getDelegatedContext();
    }

    public static boolean isResContext(Context context) {
        return context instanceof ResContext;
    }

    public static Context getAppContext(Context baseContext) {
        Context base = unwrapContextIfNeed(baseContext);
        base = base.getApplicationContext();

        if (base instanceof Application) {
            return base;
        }
        // Each pass calls getApplicationContext and unwraps a ResContext result; after 10 passes
        // with no Application, the last context is returned even though it is not an Application.
        for (int index = 0; index < 10; ++index) {
            base = base.getApplicationContext();
            if (base instanceof Application) {
                return base;
            }
            if (ContextUtils.isResContext(base)) {
                base = ContextUtils.unwrapResContext(base);
            }
        }
        return base;
    }

    public static void onDestroy(Context baseContext) {
        Wrapper.onDestroy(baseContext);
    }

    public static Context unwrapContextIfNeed(Context context) {
        if (ContextUtils.isResContext(context)) {
            context = ContextUtils.unwrapResContext(context);
        }
        // A single wrapping layer, the usual case, returns here without any report.
        if (!ContextUtils.isResContext(context)) {
            return context;
        }

        // A nested ResContext is reported once, then unwrapped up to 10 levels
        RuntimeException throwable = null;
        for (int index = 0; index < 10; ++index) {
            // The exception is built only on the first pass, so each call reports at most once,
            // naming the still-wrapped class and the isHostContext flag.
            if (throwable == null) {
                boolean isHostContext = ServiceProvider.get(ContextService.class).isHostContext();
                throwable = new RuntimeException(StringDecoder.decode(new byte[]{}, 13) + context.getClass().getName() + ByteStrings.decode(new byte[]{}, 227) + isHostContext);
                ServiceProvider.get(ExceptionCollector.class).gatherException(throwable);
            }

            context = ContextUtils.unwrapResContext(context);
            if (!ContextUtils.isResContext(context)) {
                return context;
            }
        }

        // Reached only after 10 unwraps still leave a ResContext, which is then returned as is.
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }

}
