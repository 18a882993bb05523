package app.binding.feature.core.api.callback;

/**
 * 动作目标的标记接口
 */
public interface ActionMarker {
}
