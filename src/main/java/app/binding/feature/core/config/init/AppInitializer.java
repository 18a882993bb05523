/*
 * Runs one setup step against the Application at startup.
 */
package app.binding.feature.core.config.init;

import android.app.Application;

/**
 * 应用程序初始化函数
 */
public interface AppInitializer {
  void initialize(Application application);
}
