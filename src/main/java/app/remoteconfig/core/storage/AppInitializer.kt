/*
 * Installs MMKV as the shared preferences store during module initialization, in the main process
 * only. Only initWithContext does any work; the other lifecycle callbacks are empty.
 */
package app.remoteconfig.core.storage

import android.app.Application
import android.content.Context
import app.ads.core.prefs.SharedPrefsImpl
import app.core.init.ModuleInitializer
import app.core.init.InitPriorities
import app.keyboard.AppContext
import com.tencent.mmkv.MMKV

class AppInitializer : ModuleInitializer {
  override fun getPriority(): Int = InitPriorities.defaultPriority()

  override fun onAppCreate(app: Application) {
  }
  
  override fun initWithContext(app: Application, context: Context, isMainProcess: Boolean) {
    if (!isMainProcess) return // 跳过非主进程
    val root = MMKV.oOOOOoo()
    // MMKV.initialize runs only when MMKV.oOOOOoo() gives null or empty; otherwise initialization
    // is skipped.
    if (root.isNullOrEmpty()) {
      MMKV.initialize(AppContext.context)
    }
    // 替换默认实现为 MMKV 存储
    SharedPrefsImpl.getInstance().setValue(MmkvStorage())
  }

  override fun onAppStart(app: Application) {}

  override fun onAppForeground(app: Application, isColdStart: Boolean) {}

  override fun onTrimMemory(app: Application, level: Int) {}
}
