/*
 * Fluent front for InstanceProvider. forClass rejects a null class with a RuntimeException and
 * otherwise builds a fresh provider, whose bindings are read at that moment. named sets the tag on
 * the same wrapper and returns it, so it must come before get or getAll, which simply forward.
 */
package provider;

import androidx.annotation.NonNull;

import java.util.List;

import codec.StringDecoder;

public class ProviderWrapper<T> {
    public final InstanceProvider<T> delegate;

    public ProviderWrapper(Class<T> clazz) {
        this.delegate = new InstanceProvider<T>(clazz);
    }

    public static @NonNull <T> ProviderWrapper<T> forClass(Class<T> clazz) {
        if (clazz == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 141));
        }
        return new ProviderWrapper<>(clazz);
    }

    public ProviderWrapper<T> named(String name) {
        delegate.setTag(name);
        return this;
    }

    public T get(Object... args) {
        return delegate.get(args);
    }

    public @NonNull List<T> getAll(Object... args) {
        return delegate.getAll(args);
    }
}
