/*
 * Gives callers an activity interceptor and a feature toggle; implementations supply both.
 */
package app.core.navigation;

public interface SessionProvider {
    ActivityInterceptor getCallback();

    FeatureToggle getEnvironment();
}
