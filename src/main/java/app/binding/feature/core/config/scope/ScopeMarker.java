package app.binding.feature.core.config.scope;

/**
 * 作用域标记
 */
public interface ScopeMarker {
}
