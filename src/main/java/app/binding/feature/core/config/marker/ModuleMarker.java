package app.binding.feature.core.config.marker;

/**
 * 模块标记
 */
public interface ModuleMarker {
}
