/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.POFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's manager. The SDK's code plug-in is not bundled, so the manager is never initialized and
 * its plug-in has no delegate factory.
 */
public class SdkManager {
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  private static final SdkManager INSTANCE = new SdkManager();
  private final Plugin plugin = new Plugin();

  public static SdkManager getInstance() {
    return INSTANCE;
  }

  public boolean isInitialized() {
    return false;
  }

  public Plugin getPlugin() {
    return plugin;
  }

  public Plugin getPluginManager() {
    return plugin;
  }

  public String getAppId() {
    return null;
  }

  public String getAppIdentifier() {
    return null;
  }

  /** The loaded code plug-in. */
  public static class Plugin {
    public POFactory getPOFactory() {
      return null;
    }
  }
}
