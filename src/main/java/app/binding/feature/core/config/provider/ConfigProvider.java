package app.binding.feature.core.config.provider;

import java.util.Map;

/**
 * 提供设置参数
 */
public interface ConfigProvider {
    /**
     * 获得设置参数
     */
    Map<String, Object> getConfig();
}
