package app.core.appinfo

import java.util.concurrent.atomic.AtomicReference

/**
 * 简单的会话持有者：持有当前的 AppInfoService，只能设置一次。
 */
object SessionHolder {
  private val session = AtomicReference<AppInfoService>()

  fun getSession(): AppInfoService = session.get()

  /**
   * 仅在尚未设置时设置会话
   *
   * @param service AppInfoService实例
   * @return 设置成功返回 true
   */
  fun setIfAbsent(service: AppInfoService): Boolean = session.compareAndSet(null, service)
}
