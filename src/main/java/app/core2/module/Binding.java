/*
 * Plain holder for one registry entry. It is filled through its public fields or configure and
 * read through getters, several of which are aliases of one field. of sets only the type and
 * create sets only the scope, so a route built with of keeps scope DEFAULT and a provider built
 * with create keeps type 0.
 */
package app.core2.module;

import android.content.Intent;
import android.net.Uri;

import app.activityresult.RequestCallback;
import app.activityresult.RequestHandler;
import provider.Predicate;

/**
 * One entry of the {@link ModuleRegistry}: a route (type 1 activity, 2 fragment, 3 view, 4 handler), a request
 * handler (scope {@link #DEFAULT}) or a service implementation (scope {@link #SCOPE_PROVIDER}).
 */
public class Binding {
    public static final int DEFAULT = 0;
    public static final int SCOPE_PROVIDER = 1;

    /**
     * Holds DEFAULT or SCOPE_PROVIDER; ModuleRegistry.registerService sets SCOPE_PROVIDER.
     */
    public int scope;
    public int type;
    /** The route this binding answers, as {@link ModuleRegistry} keys a uri; null for handlers and services. */
    public String uri;
    public String name = "";
    public int priority;
    public boolean isDefault;
    public Intent intent;
    public Class<?> targetClass;
    public String className;
    public ComponentConstructor constructor;
    public RequestCallback callback;
    public int threadMode;
    public boolean tracked;
    /** 2 keeps the built instance strongly, 1 weakly, 0 not at all. */
    public int refType;
    public boolean eager;
    /** The handlers that run before this route, by class or by registered name. */
    public Class<? extends RequestHandler>[] classes;
    public String[] names;
    /** The service type a provider binding implements. */
    public Class<?> serviceClass;
    public Predicate<Object> predicate;
    public Object instance;

    public static Binding of(int type) {
        Binding binding = new Binding();
        binding.type = type;
        return binding;
    }

    public static Binding create(int scope) {
        Binding binding = new Binding();
        binding.scope = scope;
        return binding;
    }

    /**
     * Sets only the build settings; uri, name, serviceClass and scope stay as they were.
     */
    public void configure(Class<?> targetClass, ComponentConstructor constructor, int priority, boolean eager, int refType) {
        this.targetClass = targetClass;
        this.constructor = constructor;
        this.priority = priority;
        this.eager = eager;
        this.refType = refType;
    }

    public boolean matches(Uri uri, boolean cancelable) {
        return uri != null && (this.uri == null || ModuleRegistry.routeKey(uri).endsWith(this.uri));
    }

    public int getScope() {
        return scope;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same value as getType.
     */
    public int getAction() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the route uri.
     */
    public String getSessionId() {
        return uri;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    /**
     * An explicit className wins; otherwise the target class's name is used, or null when neither
     * is set.
     */
    public String getClassName() {
        return className != null ? className : targetClass != null ? targetClass.getName() : null;
    }

    public ComponentConstructor getConstructor() {
        return constructor;
    }

    /**
     * getConstructor, getComponentConstructor and getProviderClass all return the same
     * constructor.
     */
    public ComponentConstructor getComponentConstructor() {
        return constructor;
    }

    public ComponentConstructor getProviderClass() {
        return constructor;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public int getThreadMode() {
        return threadMode;
    }

    public boolean isTracked() {
        return tracked;
    }

    public int getRefType() {
        return refType;
    }

    /**
     * Returns the same value as getRefType.
     */
    public int getCacheType() {
        return refType;
    }

    public boolean isEager() {
        return eager;
    }

    public Class<? extends RequestHandler>[] getClasses() {
        return classes;
    }

    public String[] getNames() {
        return names;
    }

    public Predicate<Object> getPredicate() {
        return predicate;
    }

    /**
     * True once an instance has been stored, whatever the refType.
     */
    public boolean isInstance() {
        return instance != null;
    }

    public Object getInstance() {
        return instance;
    }
}
