/*
 * Shows a full-screen splash ad from the ad SDK on top of the current top activity and removes it
 * when the ad closes or fails. showSplash prepares the root view and container, starts the other
 * SDK's init, then calls loadSplashAd3, whose SDK callbacks attach the rendered view and report
 * events under adKey. Every failure and close path goes through cleanupSplash, which detaches the
 * root and resets the shared flags.
 */
package ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.notice.xml.RemoteConfig2;
import app.text.codec.strings.TextDecoder;
import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

public class SplashAdController {
    /**
     * Holds the most recently constructed controller, because the constructor assigns itself here.
     */
    private static SplashAdController instance; // 单例实例
    /**
     * Non-null only while a splash is on screen; the render callback checks it before attaching
     * the ad view, and cleanup sets it back to null.
     */
    private RelativeLayout splashRoot;

    /**
     * Only ever cleared here, in cleanupSplash.
     */
    public boolean adPending;
    public String adKey; // 广告位ID

    private FrameLayout splashContainer; // 广告容器
    /**
     * Set by the show callback and read by cleanup to decide whether a close notification is due.
     */
    private boolean adShown; // 广告展示状态
    /**
     * While null, events are reported through AdItem.report with adKey; when set, cleanup notifies
     * it instead.
     */
    private AdItem currentAd;

    public SplashAdController() {
        splashRoot = null;
        adKey = "";
        adShown = false;
        currentAd = null;
        // Any later construction replaces the instance that getInstance returns.
        instance = this;
    }

    /**
     * Lazily creates the controller on the first call and reuses it afterwards.
     */
    public static SplashAdController getInstance() {
        if (instance == null) instance = new SplashAdController();
        return instance;
    }

    // 清理开屏资源
    public void cleanupSplash() {
        // The teardown runs inside a Runnable handed to MainThread2.post2, so the view and flags
        // change only when that Runnable executes, not when cleanupSplash returns.
        MainThread2.post2 (
                 new Runnable() {
                     @Override
                     public void run() {
                        if (splashRoot != null) {
                            // 从父容器中移除
                            ViewGroup parent = (ViewGroup) splashRoot.getParent();
                            // The root may sit in the activity layout or in the overlay layer, so
                            // it is detached from whichever parent it has.
                            if (parent != null) parent.removeView(splashRoot);
                            splashRoot = null;
                        }

                        adPending = false;
                        if (currentAd != null) {
                            // A close is signalled only if an impression happened. The finish
                            // notification follows whenever currentAd is set.
                            if (adShown) currentAd.notifyClosed();
                            currentAd.notifyFinished();
                         }
                         adShown = false;
                     }
                 }
         );
    }

    // 加载开屏广告
    public final void loadSplashAd3(String post_id, Activity activity){

        // 获取屏幕尺寸
        ScreenUtils2.getScreenWidthDp(AdOverlayManager.getInstance().getApplication());
        // The requested image is the display width by the full height plus 100 px, so 1080 by 2340
        // asks for 1080 by 2440.
        int iScrWidth = ScreenUtils2.getDisplayWidth(AdOverlayManager.getInstance().getApplication());
        int iHScrHt = ScreenUtils2.getFullScreenHeight(AdOverlayManager.getInstance().getApplication());
        ScreenUtils2.pxToDp(AdOverlayManager.getInstance().getApplication(), iHScrHt);

        // 创建开屏广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(post_id)
                .setImageAcceptedSize(iScrWidth, iHScrHt + 100)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .build();

        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 212));

        // 获取广告系统入口
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 加载广告
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 169) + csjSplashAd.getInteractionType());

                if (currentAd == null) AdItem.report(TextDecoder.decode(new byte[]{}, 193), AdItem.AdEvent.rendered, adKey);

                // If cleanup already ran, for example after an earlier failure, splashRoot is null
                // and the rendered ad is only logged, not shown.
                if (csjSplashAd != null && splashRoot != null){
                    // 获取开屏广告视图
                    View view = csjSplashAd.getSplashView();
                    // Clearing first drops the placeholder view that showSplash added, so only the
                    // ad view remains.
                    splashContainer.removeAllViews();
                    splashContainer.addView(view);

                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        // 广告展示回调
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 130));
                            // Marks the impression so a later cleanupSplash also calls
                            // notifyClosed.
                            adShown = true;
                            AdItem.report(TextDecoder.decode(new byte[]{}, 94), AdItem.AdEvent.show, adKey);
                        }

                        // 广告点击回调
                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 123));
                            AdItem.report(StringDecoder.decode(new byte[]{}, 28), AdItem.AdEvent.click, adKey);
                        }
                        // 广告关闭回调
                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 135));
                            // Closing by any close type tears down the splash through the shared
                            // cleanup path.
                            cleanupSplash();
                        }
                    });
                } else Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 42) + (csjSplashAd == null) + (splashRoot == null));
            }
            // 广告加载失败回调
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 1) + csjAdError.getCode() + StringDecoder.decode(new byte[]{}, 135) + csjAdError.getMsg());
                // A load failure reports a message event and removes the splash root, so the
                // screen is not left covered.
                if (currentAd == null) AdItem.report(TextDecoder.decode(new byte[]{}, 229), AdItem.AdEvent.message, adKey);
                cleanupSplash();
            }

            // 广告渲染失败回调
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 144) + error.getMsg() + StringDecoder.decode(new byte[]{}, 14) + error.getCode());
                if (currentAd == null) AdItem.report(StringDecoder.decode(new byte[]{}, 99), AdItem.AdEvent.message, adKey);
                // A render failure is handled the same way as a load failure.
                cleanupSplash();
            }
            // 广告加载成功回调
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // A successful load only logs; the view is attached later, in
                // onSplashRenderSuccess. The trailing 5000 passed with this listener is the SDK
                // load timeout in milliseconds.
                Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 195));
            }
        }, 5000);
    }

    public void showSplash(String ad_key, String other_app_id, String selfAdTag) {
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 141) + ad_key + TextDecoder.decode(new byte[]{}, 153) + other_app_id + TextDecoder.decode(new byte[]{}, 11) + selfAdTag);
        // Every event reported later uses this key, so it must be set before loading starts.
        adKey = ad_key;
        adShown = false;
        Activity topActivity = AdSdkManager.getManager().getTopActivity();

        // Reuses a root already in the activity's layout; otherwise one is inflated and added to
        // the overlay layer.
        splashRoot = (RelativeLayout) topActivity.findViewById(R.id.y_s);
        // 新建开屏广告容器
        if (splashRoot == null) {
            splashRoot = (RelativeLayout) View.inflate(AdSdkManager.getManager().getTopActivity(), R.layout.zr0, null);
            // The -1, -1 layout params are MATCH_PARENT in both directions, so the root fills the
            // layer.
            AdOverlayManager.getInstance().getLayer(TextDecoder.decode(new byte[]{}, 82)).addView(splashRoot, new ViewGroup.LayoutParams(-1, -1));
        }
        splashContainer = (FrameLayout) splashRoot.findViewById(R.id.w6p);
        // An optional view from RemoteConfig2 fills the container until the ad renders and
        // replaces it.
        View mainView = RemoteConfig2.getInstance().createView(AdSdkManager.getManager().getTopActivity(), false);
        if (mainView != null) splashContainer.addView(mainView);
        splashContainer.setVisibility(View.VISIBLE);

        // 设置触摸事件
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截触摸事件，防止穿透到下层
            }
        });
        // The root becomes visible before loading, so the splash covers the screen while the
        // request runs.
        splashRoot.setVisibility(View.VISIBLE);
        // 初始化其他广告SDK
        AdSdkInitializer.getInstance().init(other_app_id);

        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 28));
        // The load must come after splashRoot is set, because the render callback discards the ad
        // when splashRoot is null.
        loadSplashAd3(ad_key, AdSdkManager.getManager().getTopActivity());
    }
}
