/*
 * Registered through DRouter's @Service annotation as a ConfigProvider. getConfig builds a new
 * one-entry map on each call, mapping BuildInfo.instance's value to false.
 */
package app.settings.ui;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import app.binding.feature.core.config.provider.BuildInfo;
import app.binding.feature.core.config.provider.ConfigProvider;

@Service(function = ConfigProvider.class, cache = 0)
public final class DefaultConfigService implements ConfigProvider {
    @Override
    public Map<String, Object> getConfig() {
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to(BuildInfo.instance.getValue(), Boolean.FALSE));
    }
}
