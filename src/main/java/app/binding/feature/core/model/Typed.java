/*
 * Exposes an integer type code for the implementer.
 */
package app.binding.feature.core.model;

/**
 *
 * 具有类型的
 */
public interface Typed {
    int getType();
}
