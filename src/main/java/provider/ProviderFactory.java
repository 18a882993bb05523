/*
 * Library-internal hook that InstanceProvider.get uses instead of its bindings whenever
 * customFactory is set; it receives the config, lifecycle, requested type, name, target and call
 * arguments.
 */
package provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

import app.core2.AppConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ProviderFactory {
    <T> T provide(@NonNull AppConfig customFactory, Lifecycle lifecycle, Class<T> type, String dependencyName, Object target, @Nullable Object... args);
}
