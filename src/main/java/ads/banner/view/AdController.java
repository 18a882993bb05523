/*
 * Contract for an ad that can be shown through a bridge, closed, clicked and given a close
 * listener.
 */
package ads.banner.view;

import ad.overlay.ActivityBridge;

public interface AdController
{
    /**
     * 展示广告
     */
    void showAd( ActivityBridge activityBridge);

    void closeAd();

    void setOnCloseListener( OnCloseListener closeListener);

    /**
     * 点击广告的时候调用此方法
     */
    void onClick();
}
