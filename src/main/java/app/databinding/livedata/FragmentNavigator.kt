package app.databinding.livedata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment导航工具类
 *
 * 提供Fragment的显示和切换功能
 * 支持自定义切换动画
 */
object FragmentNavigator {

    fun showFragment(
        manager: FragmentManager,
        target: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        commitFragment(manager, target, containerId, tag, 0, 0)
    }

    /**
     * 提交Fragment事务
     *
     * 核心实现方法
     *
     * @param manager Fragment管理器
     * @param target 目标Fragment
     * @param containerId 容器View ID
     * @param tag Fragment标签
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun commitFragment(
        manager: FragmentManager,
        target: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        // 开启事务
        val trans = manager.beginTransaction()

        // 设置动画（需在添加操作之前设置才会生效）
        if (enterAnim != 0 && exitAnim != 0) {
            trans.setCustomAnimations(enterAnim, exitAnim)
        }

        // 判断Fragment是否已添加
        if (target.isAdded) {
            // 已添加: 显示即可
            trans.show(target)
        } else {
            // 未添加: 根据tag决定替换方式
            if (tag.isEmpty()) {
                // 无tag: 直接替换
                trans.replace(containerId, target)
            } else {
                // 有tag: 替换并标记tag (便于查找)
                trans.replace(containerId, target, tag)
            }
        }

        // 提交事务
        trans.commitAllowingStateLoss()
    }
}
