package app.core.navigation;

public interface SessionProvider {
    ActivityInterceptor getCallback();

    AdError2 getState();
}
