/*
 * Shows one native feed ad as an overlay with a countdown, and reports how it ended to an AdItem
 * callback or, without one, as a reported event. On one path, loadAd builds the overlay, checks
 * the ids, initialises the SDK and requests one feed ad; loadFeedAd3 then fetches its first image
 * through loadAdImage, and bindAdView fills the views. On the other path, showAdWithListener takes
 * an ad and a bitmap already in hand and binds them directly. The rootLayout field guards the
 * shared state: setupLayout builds only while it is null and reset clears it, so only one overlay
 * exists at a time. Countdown finish, close tap and load errors all end in notifyResult, which
 * informs the callback and then calls reset.
 */
package ad.banner;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chi.lp.StringDecoder;
import com.weltadex.adsdk.CountDownView;
import com.jcx.SharpMag.R;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.strings.ByteStringDecoder;
import app.assets.archive.Logger2;
import app.imageloader.ImageLoader2;
import app.ads.manager.AdSdkManager;
import app.notice.xml.RemoteConfig2;
import app.toast.AdLifecycleHelper;

import java.util.List;

import static com.ads.headline.HeadlineAdapter.TAG;

public class NativeAdController {
    /**
     * Gets show, click and result events; within this class it is assigned only in
     * showAdWithListener, and while it is null those events are reported through
     * AdItem.reportEvent with codeId instead.
     */
    public AdItem callback = null;
    /**
     * Non-null while an overlay is mounted; setupLayout refuses to build a second one, and
     * bindAdView does nothing once reset has set it back to null.
     */
    public RelativeLayout rootLayout;
    /**
     * Holds the view from RemoteConfig2.createView while the ad loads; bindAdView hides it so the
     * ad images show instead.
     */
    public RelativeLayout contentContainer;
    public ImageView adImage;
    public ImageView smallImage;
    public ImageView closeButton; // 结束按钮
    public ImageView adLabel; // 广告标识view
    public CountDownView countDownView = null; // 结束按钮倒计时
    /**
     * Set from AdLifecycleHelper.isTablet; when true the slot asks for 1080x1920 images, and
     * landscape bitmaps get the large centred layout.
     */
    public boolean vertical;
    public ImageView logoView; // app名称旁边的图标
    public ImageView appIcon; // app 图标
    public TextView appName; // app名称
    /**
     * Code id of the last feed request, attached to events that are reported when there is no
     * callback.
     */
    public String codeId;
    /**
     * True once a layout is set up or an ad is shown; the close tap reports it as success or
     * failure, and reset sets it back to false.
     */
    public boolean loaded = false;

    /**
     * Set by every constructor call, so a later new NativeAdController replaces the one
     * getInstance returns.
     */
    public static NativeAdController instance = null;

    public NativeAdController() {
        instance = this;
    }

    static public NativeAdController getInstance() {
        if (instance == null) {

            instance = new NativeAdController();

        }
        return instance;
    }

    /**
     * Runs on the ad's show event: marks the ad as loaded and passes the event to cb, or reports a
     * SHOW event for codeId when cb is null.
     */
    public final void onAdShown(AdItem cb) {
        Logger2.debugWithStack(TAG, StringDecoder.decode(new byte[]{}, 73));
        loaded = true;
        if (null != cb)
            cb.onShow();
        else
            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 88), AdItem.AdEvent.SHOW, codeId);
    }

    /**
     * Runs on both plain and creative clicks on the registered view; forwards to cb, or reports a
     * CLICK event for codeId.
     */
    public final void onAdClick(AdItem cb) {
        Logger2.debugWithStack(TAG, StringDecoder.decode(new byte[]{}, 33));
        if (null != cb)
            cb.onClick();
        else
            AdItem.reportEvent(ByteStringDecoder.decode(new byte[]{}, 245), AdItem.AdEvent.CLICK, codeId);
    }

    /**
     * Returns the activity's own app icon as a bitmap. On API 26 and later an adaptive icon is not
     * a BitmapDrawable, so it is drawn into a new ARGB_8888 bitmap at its intrinsic size; other
     * icons are taken straight from their BitmapDrawable.
     */
    public final Bitmap getAppIconBitmap(Activity a) {
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = a.getPackageManager();
            applicationInfo = pm.getApplicationInfo(a.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        Drawable drawable = pm.getApplicationIcon(applicationInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A drawable's bounds start empty, so without this call it would draw nothing onto the
            // canvas.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else
            return ((BitmapDrawable) drawable).getBitmap();

    }

    /**
     * Shows an ad that is already loaded, with its bitmap, and mounts the overlay through the
     * bridge rather than the overlay container. If an overlay is already up, setupLayout returns
     * false, and the callback is failed and released at once while the existing overlay is left
     * alone.
     */
    public void showAdWithListener(ActivityBridge activity, TTNativeAd ad, AdItem callback, Bitmap bitmap) {
        if (setupLayout(AdSdkManager.getManager().getTopActivity(), activity)) {
            loaded = true;
            this.callback = callback;
            bindAdView(AdSdkManager.getManager().getTopActivity(), ad, bitmap);
        } else {
            callback.onFail("", ByteStringDecoder.decode(new byte[]{}, 131));
            callback.release();
        }
    }


    /**
     * Exit point for the outcome: the callback, if set, gets onSuccess or onFail and is released,
     * otherwise a RESULT event is reported; then reset tears the overlay down.
     */
    public final void notifyResult(boolean success) {
        if (callback != null) {
            if (success)
                callback.onSuccess();
            else
                callback.onFail("","");

            callback.release();

        } else
            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 88), AdItem.AdEvent.RESULT, codeId);

        reset();
    }

    /**
     * Both ids must be non-null and non-empty; otherwise the outcome is reported as false, which
     * also resets the overlay that loadAd has just built.
     */
    public final boolean checkParams(String codeId, String appId) {
        boolean isInvalid = (codeId == null || codeId.length() == 0 || appId == null || appId.length() == 0);
        if (isInvalid) {
            notifyResult(false);
        }
        return !isInvalid;
    }

    /**
     * Reads the label of the activity's own package, shown beside the app icon in the large
     * landscape layout.
     */
    public final String getAppName(Activity a) {
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = a.getPackageManager();
            applicationInfo = pm.getApplicationInfo(a.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        return pm.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * Fetches the ad's first image. On success the bitmap is bound to the views; on failure the
     * whole ad is reported as failed. Its caller in loadFeedAd3 checks that the list is non-empty
     * and the first URL non-null.
     */
    public final void loadAdImage(final Activity a, final TTNativeAd ad) {
        Logger2.debug(TAG, ByteStringDecoder.decode(new byte[]{}, 236));

        String adImageViewUrl = ad.getImageList().get(0).getImageUrl();
        ImageLoader2.getShared().loadBitmapDefault(a, adImageViewUrl, new ImageLoader2.LoadCallback() {
            @Override
            public void onLoadSuccess(String tag, Bitmap b) {
                bindAdView(a, ad, b);
                Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 92));
            }

            @Override
            public void onLoadFail(String tag, String msg) {
                Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 68));
                notifyResult(false);
            }
        });

    }

    /**
     * A tap on the countdown view closes the ad and counts it as a success while loaded is still
     * true.
     */
    public final void setupCloseListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(loaded);
            }
        });
    }

    /**
     * 显示广告层并加载信息流广告
     */
    public void loadAd(String codeId, String appId, String appName) {
        // Builds the overlay in the overlay container first; if one is already showing, the call
        // returns without requesting anything.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 169));
        if (setupLayout(AdSdkManager.getManager().getTopActivity(), null)) {
            loaded = true;
            Logger2.debug(TAG, ByteStringDecoder.decode(new byte[]{}, 16) + appId + ByteStringDecoder.decode(new byte[]{}, 160) + codeId);
            // An invalid id ends the load here; checkParams has already reported the failure and
            // reset the overlay.
            if (!checkParams(codeId, appId)) {
                if (callback != null) {
                    callback.onFail("", ByteStringDecoder.decode(new byte[]{}, 255));
                    callback.release();
                }
                return;
            }

            AdSdkInitializer.getInstance().init(appId);
            loadFeedAd3(AdSdkManager.getManager().getTopActivity(), codeId);

        }
    }


    /**
     * Requests exactly one feed ad with deep links allowed, asking for portrait 1080x1920 images
     * when vertical is true and landscape 1920x1080 otherwise.
     */
    public final void loadFeedAd3(final Activity a, String codeId) {
        AdSlot adSlot = null;
        if (vertical) {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setAdCount(1)
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .setAdCount(1)
                    .build();
        }
        // Stored before the request so that events reported from the listeners below carry this
        // code id.
        this.codeId = codeId;

        TTAdManager adManager = TTAdSdk.getAdManager();

        TTAdNative mTTAdNative = adManager.createAdNative(a);
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 51) + message);
                notifyResult(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 66), AdItem.AdEvent.FEED_LOADED, codeId);
                // An empty or null list, or a null first entry, counts as a failed load.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 172));
                    notifyResult(false);
                    return;
                }


                Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 130));
                final TTNativeAd ad = ads.get(0);



                    // Only an ad whose first image has a URL goes on to image loading; any other
                    // ad leaves the overlay to its countdown or a close tap.
                    if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                        loadAdImage(a, ad);

                        // Without a callback the load is recorded as a reported event.
                        if (callback == null)
                            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 8), AdItem.AdEvent.LOAD, codeId);
                    }


            }

        });
    }

    /**
     * Builds and mounts the overlay once, returning false when one already exists so that callers
     * can fail early. With a bridge the layout is handed to it; otherwise it is added to the
     * overlay container, where -1 for both sides means MATCH_PARENT.
     */
    public final boolean  setupLayout(Activity activity, ActivityBridge bridge) {


        if (rootLayout != null)
            return false;// layout 不需要重新设置

        vertical = AdLifecycleHelper.isTablet(activity);

        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.cancelable, null);

        if (bridge != null) {
            bridge.showInView(rootLayout, StringDecoder.decode(new byte[]{}, 91));
        } else {
            AdOverlayManager.getInstance().getContainer(ByteStringDecoder.decode(new byte[]{}, 189)).addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }

        contentContainer = (RelativeLayout) rootLayout.findViewById(R.id.cancelable);
        View contentView = RemoteConfig2.getInstance().createView(AdSdkManager.getManager().getTopActivity(),false);
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 16) + (rootLayout == null) + StringDecoder.decode(new byte[]{}, 216) + (contentView == null));
        // The remote-config view fills the content area until bindAdView hides it.
        contentContainer.addView(contentView);

        adLabel = (ImageView) rootLayout.findViewById(R.id.ad_label);
        closeButton = (ImageView) rootLayout.findViewById(R.id.close_button);
        countDownView = (CountDownView) rootLayout.findViewById(R.id.count_down_view);
        smallImage = (ImageView) rootLayout.findViewById(R.id.small_image);
        adImage = (ImageView) rootLayout.findViewById(R.id.ad_image);
        logoView = (ImageView) rootLayout.findViewById(R.id.logo_view);
        appIcon = (ImageView) rootLayout.findViewById(R.id.app_icon);
        appName = (TextView) rootLayout.findViewById(R.id.app_name);

        // When the countdown finishes, the ad counts as shown successfully.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                Logger2.debugWithStack(TAG, ByteStringDecoder.decode(new byte[]{}, 21));
                notifyResult(true);
            }

            @Override
            public void onTick() {
                Logger2.debugWithStack(TAG, ByteStringDecoder.decode(new byte[]{}, 163));
            }
        });


        // 关闭按钮
        setupCloseListener();


        // The countdown starts at once, but it and the close and label views stay hidden until
        // bindAdView shows them and starts the countdown again.
        countDownView.start();

        countDownView.bringToFront();
        // init-end

        countDownView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        adLabel.setVisibility(View.INVISIBLE);

        return true;
    }


    /**
     * Fills the overlay with the ad bitmap and registers it for clicks and impressions; it returns
     * at once when reset has already removed the overlay.
     */
    public final void bindAdView(Activity a, TTNativeAd ad, Bitmap scaledFitCenter) {
        if (rootLayout == null)
            return;

        countDownView.start(); // 开始倒计时
        countDownView.bringToFront();

        if (vertical) {
            // In the vertical layout a portrait bitmap goes into the small image view, and a
            // square or landscape one is shown large.
            boolean portrait = scaledFitCenter.getHeight() > scaledFitCenter.getWidth();
            if (portrait) {
                smallImage.setImageBitmap(scaledFitCenter);
            } else {
                rootLayout.setBackgroundResource(R.drawable.ad_background);
                WindowManager wm = a.getWindowManager();

                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The width is 90% of the screen and the height keeps the bitmap's ratio: a 1200
                // px screen and a 1920x1080 bitmap give 1080 by 607, because 1080*1080/1920 =
                // 607.5 is truncated.
                int width = outMetrics.widthPixels * 9 / 10;
                RelativeLayout.LayoutParams para;
                para = new RelativeLayout.LayoutParams(width, scaledFitCenter.getHeight() * width / scaledFitCenter.getWidth());
                para.addRule(RelativeLayout.CENTER_IN_PARENT);
                adImage.setLayoutParams(para);
                adImage.setImageBitmap(scaledFitCenter);

                logoView.setVisibility(View.VISIBLE);
                appIcon.setImageBitmap(getAppIconBitmap(a));
                appName.setText(getAppName(a));
            }
        } else {
            smallImage.setImageBitmap(scaledFitCenter);
        }

        // Hides the placeholder content and reveals the controls that setupLayout hid.
        contentContainer.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        adLabel.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // The whole root layout is registered as both the container and the clickable view; each
        // listener reads the callback field when its event fires, not when it is registered.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                onAdClick(callback);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                onAdClick(callback);


            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                onAdShown(callback);
                Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 80));
            }


        });
    }

    /**
     * Tears the overlay down: clears loaded, detaches the root layout, stops the countdown and
     * nulls rootLayout so that setupLayout can build a new one.
     */
    public void reset() {

        loaded = false;

        AdLifecycleHelper.removeFromParent(rootLayout);

        if (countDownView != null)
            countDownView.stop();


        rootLayout = null;

    }
}
