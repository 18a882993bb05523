/*
 * Supplies a Context from an AppModule through ooOO0o.oo00ooo.oo00ooo_2: get delegates to the
 * static provideContext, which reads the module's context and passes it to
 * ooOO0o.oo00ooo.oOooo0o_2.oOooo0o before returning it.
 */
package app.di.context;

import android.content.Context;

public final class ContextFactory implements ooOO0o.oo00ooo.oo00ooo_2<Context> {
    private final AppModule provider;

    public ContextFactory(AppModule appModule) {
        this.provider = appModule;
    }

    /**
     * Each call builds a new factory; no instance is cached.
     */
    public static ContextFactory create(AppModule appModule) {
        return new ContextFactory(appModule);
    }

    public static Context provideContext(AppModule appModule) {
        Context context = appModule.getContext();
        ooOO0o.oo00ooo.oOooo0o_2.oOooo0o(context);
        return context;
    }

    @Override
    public Context get() {
        return provideContext(this.provider);
    }
}
