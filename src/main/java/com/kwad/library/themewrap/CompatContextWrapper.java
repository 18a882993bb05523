/*
 * Wraps an AppCompat theme wrapper so that its resources, class loader, application context,
 * system services and theme are passed through ContextReplacer together with a plugin name. The
 * base context and component callbacks go straight to the wrapped context. The theme id starts
 * from a reflective call on the wrapped context and is replaced by setTheme. The wrapped theme is
 * cached in cachedTheme, and getTheme builds a new one only in the cases its condition allows.
 */
package com.kwad.library.themewrap;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.utils.ReflectUtils;

import encrypted.strings.codec.runtime.support.ByteStringDecoder;

@SuppressLint("RestrictedApi")
public final class CompatContextWrapper extends ContextThemeWrapper implements ResContext {
    /**
     * Last theme returned by ContextReplacer.wrapTheme; it is also passed back in as the previous
     * theme on the next wrap.
     */
    private Resources.Theme cachedTheme;
    private final ContextThemeWrapper delegateContext;
    private String pluginName;
    /**
     * Theme id handed to wrapTheme; it stays 0 if the reflective read yields null or fails.
     */
    private int themeResId;

    public CompatContextWrapper(ContextThemeWrapper contextThemeWrapper, String pluginName) {
        // The superclass gets the same theme id as the wrapped context, so super.getTheme builds
        // on that style.
        super(contextThemeWrapper, contextThemeWrapper.getThemeResId());
        this.delegateContext = contextThemeWrapper;
        this.pluginName = pluginName;
        // Initial theme id is read reflectively from the wrapped context
        try {
            // Any Throwable is swallowed, including a ClassCastException when the result is not an
            // Integer.
            Object value = ReflectUtils.callMethod(contextThemeWrapper, StringDecoder.decode(new byte[0], 76), ByteStringDecoder.decode(new byte[0], 84));
            if (value != null) {
                this.themeResId = ((Integer) value).intValue();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Context getApplicationContext() {
        return ContextReplacer.wrapApplicationContext(this.delegateContext.getApplicationContext(), this.pluginName);
    }

    @Override // android.content.ContextWrapper
    public final Context getBaseContext() {
        // The raw wrapped context is returned, not a ContextReplacer wrapper.
        return this.delegateContext;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final ClassLoader getClassLoader() {
        // super.getClassLoader comes from the wrapped context, because it is the base passed to
        // the superclass.
        return ContextReplacer.wrapClassLoader(super.getClassLoader(), this.pluginName);
    }

    @Override // com.kwad.sdk.api.core.ResContext
    public final Context getDelegatedContext() {
        return this.delegateContext;
    }

    @Override // androidx.appcompat.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        return ContextReplacer.wrapResources(this.delegateContext.getResources(), this.pluginName);
    }

    @Override // androidx.appcompat.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        // This wrapper is passed along so that ContextReplacer can tie the service to it instead
        // of to the wrapped context.
        return ContextReplacer.wrapSystemService(this.delegateContext.getSystemService(name), name, this);
    }

    @Override // androidx.appcompat.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        // If the superclass throws, wrapTheme receives a null theme.
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            theme = null;
        }
        Resources.Theme cached = this.cachedTheme;
        // A wrap happens on the first call, or when super returns the cached object itself.
        // Example: if the cache holds T1 and super returns a different T2, T1 is returned without
        // a new wrap.
        if (cached == null || cached == theme) {
            this.cachedTheme = ContextReplacer.wrapTheme(theme, this.cachedTheme, this.themeResId, this.pluginName);
        }
        return this.cachedTheme;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.delegateContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override // androidx.appcompat.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final void setTheme(int resId) {
        // The id is stored before super.setTheme so that the next wrap uses it. It takes effect
        // only when the condition in getTheme allows a new wrap.
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.delegateContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
