package app.core2.module;

import androidx.annotation.Nullable;

/**
 * Builds the component a {@link Binding} stands for: a fragment, a view (given a context), a request handler or a
 * service instance.
 */
public interface ComponentConstructor {
    Object newInstance(@Nullable Object arg);
}
