/*
 * Single-method callback that AdController.setOnCloseListener accepts for close notification.
 */
package ads.banner.view;

/**
 * 广告关闭监听器
 */
public interface OnCloseListener
{
    void onClose();
}
