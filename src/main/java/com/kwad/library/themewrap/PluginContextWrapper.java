/*
 * Gives a framework ContextThemeWrapper the same plugin routing: resources, class loader,
 * application context, system services and theme pass through ContextReplacer with the plugin
 * name. The base context and callback registration go to the wrapped context unchanged. getTheme
 * caches the result of wrapTheme and reuses it until super returns that same cached object.
 * setTheme updates the id used by later wraps.
 */
package com.kwad.library.themewrap;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.utils.ReflectUtils;

import encrypted.strings.codec.runtime.support.ByteStringDecoder;

public final class PluginContextWrapper extends ContextThemeWrapper implements ResContext {
    /**
     * Theme that getTheme returns; it is null until the first call.
     */
    private Resources.Theme cachedTheme;
    private final ContextThemeWrapper delegateContext;
    private String pluginName;
    /**
     * Starts as the wrapped context's theme id when the reflective call succeeds, and as 0
     * otherwise.
     */
    private int themeResId;

    public PluginContextWrapper(ContextThemeWrapper contextThemeWrapper, String pluginName) {
        // Passes 0 rather than the wrapped context's theme id, so the superclass gets no theme
        // resource from this constructor.
        super(contextThemeWrapper, 0);
        this.delegateContext = contextThemeWrapper;
        this.pluginName = pluginName;
        // Initial theme id is read reflectively from the wrapped context
        try {
            // Failures and non-Integer results are ignored, and themeResId stays 0.
            Object value = ReflectUtils.callMethod(contextThemeWrapper, ByteStringDecoder.decode(new byte[0], 86), StringDecoder.decode(new byte[0], 46));
            if (value != null) {
                this.themeResId = ((Integer) value).intValue();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Context getApplicationContext() {
        // The application context is also wrapped with the plugin name, so calls through it go
        // through ContextReplacer too.
        return ContextReplacer.wrapApplicationContext(this.delegateContext.getApplicationContext(), this.pluginName);
    }

    @Override // android.content.ContextWrapper
    public final Context getBaseContext() {
        return this.delegateContext;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final ClassLoader getClassLoader() {
        return ContextReplacer.wrapClassLoader(super.getClassLoader(), this.pluginName);
    }

    @Override // com.kwad.sdk.api.core.ResContext
    public final Context getDelegatedContext() {
        // Gives ResContext callers the unwrapped context.
        return this.delegateContext;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        return ContextReplacer.wrapResources(this.delegateContext.getResources(), this.pluginName);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        // The service is fetched from the wrapped context, then handed to ContextReplacer with its
        // name and this wrapper.
        return ContextReplacer.wrapSystemService(this.delegateContext.getSystemService(name), name, this);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and null goes to wrapTheme.
            theme = null;
        }
        Resources.Theme cached = this.cachedTheme;
        // The cached theme is replaced only when it is null or identical to super's theme.
        // Otherwise the earlier wrap is kept.
        if (cached == null || cached == theme) {
            this.cachedTheme = ContextReplacer.wrapTheme(theme, this.cachedTheme, this.themeResId, this.pluginName);
        }
        return this.cachedTheme;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Callbacks are registered on the wrapped context, so unregistration must go there as
        // well.
        this.delegateContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final void setTheme(int resId) {
        // The id is set before super.setTheme, so the next wrapTheme call receives the new value.
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.delegateContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
