/*
 * Looks up a Provider by the Class it serves.
 */
package app.provider.api;

public interface ProviderFactory {
    Provider getProvider(Class<?> type);
}
