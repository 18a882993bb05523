/*
 * Shows one native ad from the com.qq.e SDK as a full-screen splash overlay with a circular
 * countdown. loadAd sets up the SDK, attaches the overlay to the current activity, requests one ad
 * and starts the countdown. The loaded ad's image is fetched as a bitmap, and showAd then puts it
 * on screen and forwards exposure, click and error events. Every ending goes through finishLoad,
 * which reports to adCallback when one is set and then detaches the overlay: the countdown running
 * out, a tap on the countdown, no ad, no image URL, or a failed image load. A non-null rootLayout
 * means the overlay is attached; the exposed and loading flags track the current ad.
 */
package app.ads.gdt;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.obnelia.common.CircleProgressView;
import com.obnelia.common.CircleProgressView.ProgressListener;

import java.util.ArrayList;
import java.util.List;

import ad.nativeexpress.AdHelper;
import app.imageloader.ImageLoader2;
import app.imageloader.ImageLoader2.LoadCallback;
import app.assets.archive.Logger2;
import app.toast.AdLifecycleHelper;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdItem;
import ad.overlay.AdItem.AdEvent;
import app.res.splash.AdRes;
import app.text.codec.util.TextDecoder;

/**
 * The view fields are assigned only by attachToActivity and are meant to be used while rootLayout
 * is non-null.
 */
public class AdInitListener {
    private LinearLayout rootLayout;
    private CircleProgressView countDownView;
    private ImageView firstImage;
    private ImageView secondImage;
    /**
     * Every constructor call overwrites this, so getInstance returns the most recently constructed
     * listener.
     */
    private static AdInitListener instance;
    /**
     * When this is null, the load, no-ad, exposure and click paths report through
     * AdItem.reportEvent with the position id instead; errors and closing are then not reported at
     * all.
     */
    private AdItem adCallback = null;
    /**
     * True from the start of loadAd until removeAdView clears it.
     */
    public boolean loading = false;
    /**
     * Set by the SDK exposure event and cleared after a successful finish; a tap on the countdown
     * passes it on as the success flag.
     */
    private boolean exposed = false;
    /**
     * Picks the image view for the bitmap: secondImage in landscape, firstImage otherwise.
     */
    private boolean isLandscape;
    private RelativeLayout contentLayout;
    private String adPosId;

    public AdInitListener() {
        instance = this;
    }

    public static AdItem getAdCallback(AdInitListener listener) {
        return listener.adCallback;
    }

    private void bindClickListener() {
        // Closing early counts as a finished ad only once it has been exposed
        this.countDownView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdInitListener.finishLoadFor(AdInitListener.this, AdInitListener.getExposed(AdInitListener.this));
            }
        });
    }

    /**
     * Must run before anything touches countDownView, contentLayout or the image views, because
     * they are assigned only here. Layout params of -1 are MATCH_PARENT, so the overlay covers the
     * whole content area.
     */
    private void attachToActivity(Activity activity) {
        this.isLandscape = AdLifecycleHelper.isLandscape(activity);

        this.rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(AdRes.Layout.splashAd, null);
        activity.addContentView(this.rootLayout, new ViewGroup.LayoutParams(-1, -1));

        this.contentLayout = (RelativeLayout) this.rootLayout.findViewById(AdRes.Id.adContent);
        this.countDownView = (CircleProgressView) this.rootLayout.findViewById(com.jcx.SharpMag.R.id.ca5);
        this.firstImage = (ImageView) this.rootLayout.findViewById(com.jcx.SharpMag.R.id.q03);
        this.secondImage = (ImageView) this.rootLayout.findViewById(com.jcx.SharpMag.R.id.jqo);

        this.countDownView.setCountDownTimerListener(new ProgressListener() {
            public void onCountdownFinished() {
                Logger2.debugWithStack(TextDecoder.decode(new byte[0], 255), TextDecoder.decode(new byte[0], 87));
                // Running out the countdown counts as a successful finish, whether or not the ad
                // was exposed.
                AdInitListener.finishLoadFor(AdInitListener.this, true);
            }

            public void onCountdownReset() {
                Logger2.debugWithStack(TextDecoder.decode(new byte[0], 170), TextDecoder.decode(new byte[0], 102));
            }
        });
        bindClickListener();
    }

    /**
     * Runs after the bitmap has loaded. If the overlay was already removed (countdown ended, tap,
     * or failure), rootLayout is null and nothing is shown or bound.
     */
    private void showAd(NativeUnifiedADData ad, Bitmap bitmap) {
        if (this.rootLayout == null) {
        } else {
            this.countDownView.startCountDown();
            // Keeps the countdown drawn above the image set just below.
            this.countDownView.bringToFront();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[0], 82));
            builder.append(this.isLandscape);
            Logger2.debug(TextDecoder.decode(new byte[0], 219), builder.toString());
            (this.isLandscape ? this.secondImage : this.firstImage).setImageBitmap(bitmap);
            // 4 is View.INVISIBLE, so contentLayout is hidden but still takes up its space in the
            // layout.
            this.contentLayout.setVisibility(4);
            // The container, both image views and the R.id.j6t layout are all handed to the SDK as
            // clickable, so a tap on any of them can count as an ad click.
            List<View> clickableViews = new ArrayList<>();
            NativeAdContainer container = (NativeAdContainer) this.rootLayout.findViewById(R.id.z3z);
            clickableViews.add(container);
            clickableViews.add(this.secondImage);
            clickableViews.add(this.firstImage);
            clickableViews.add((RelativeLayout) this.rootLayout.findViewById(R.id.j6t));
            AdItem adItem = this.adCallback;
            if (adItem != null) {
                // onAdPresent is reported before the ad is bound to the view, so it comes before
                // any exposure or click.
                adItem.onAdPresent();
            }
            ad.bindAdToView(AdOverlayManager.getInstance().getCurrentActivity(), container, null, clickableViews);
            ad.setNativeAdEventListener(new NativeADEventListener() {
                public void onADExposed() {
                    // Set before anything is reported, so a close tap from now on counts as a
                    // finished ad instead of an error.
                    AdInitListener.this.exposed = true;
                    if (AdInitListener.this.adCallback != null) {
                        AdInitListener.this.adCallback.onAdExposed();
                        return;
                    }
                    AdItem.reportEvent(TextDecoder.decode(new byte[0], 135), AdEvent.EXPOSED, AdInitListener.this.adPosId);
                }

                public void onADClicked() {
                    if (AdInitListener.this.adCallback != null) {
                        AdInitListener.this.adCallback.onAdClick();
                        return;
                    }
                    AdItem.reportEvent(StringDecoder.decode(new byte[0], 191), AdEvent.CLICK, AdInitListener.this.adPosId);
                }

                // Only forwarded when a callback exists; the overlay stays until the countdown
                // ends or the countdown view is tapped.
                public void onADError(AdError error) {
                    if (AdInitListener.this.adCallback != null) {
                        AdInitListener.this.adCallback.onAdError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    }
                }

                public void onADStatusChanged() {
                }
            });
        }
    }

    public static void showAdFor(AdInitListener listener, NativeUnifiedADData ad, Bitmap bitmap) {
        listener.showAd(ad, bitmap);
    }

    /**
     * Static bridge used by the anonymous listeners. True means the countdown ended or the close
     * tap came after exposure.
     */
    public static void finishLoadFor(AdInitListener listener, boolean success) {
        listener.finishLoad(success);
    }

    /**
     * With a callback, success reports onAdFinished and clears exposed, while failure reports
     * onAdError with an empty code and message; onAdClosed follows in both cases. The overlay is
     * removed whether or not a callback exists.
     */
    private void finishLoad(boolean success) {
        AdItem adItem = this.adCallback;
        if (adItem != null) {
            if (success) {
                adItem.onAdFinished();
                this.exposed = false;
            } else {
                adItem.onAdError("", "");
            }
            this.adCallback.onAdClosed();
        }
        removeAdView();
    }

    /**
     * Creates an instance only if none has been constructed yet; otherwise it returns the one the
     * last constructor stored.
     */
    public static AdInitListener getInstance() {
        if (instance == null) {
            instance = new AdInitListener();
        }
        return instance;
    }

    public static boolean getExposed(AdInitListener listener) {
        return listener.exposed;
    }

    /**
     * Returns the value it was given, so the call can be used inside an expression.
     */
    public static boolean setExposed(AdInitListener listener, boolean exposed) {
        listener.exposed = exposed;
        return exposed;
    }

    public static String getAdPosId(AdInitListener listener) {
        return listener.adPosId;
    }

    /**
     * Order matters: attachToActivity must come before the countdown calls at the end, which would
     * otherwise use unassigned views. loadData(1) asks for a single ad.
     */
    public void loadAd(final String adPosId, String appId, String path) {
        this.loading = true;
        Logger2.debug(StringDecoder.decode(new byte[0], 220), StringDecoder.decode(new byte[0], 178));
        AdHelper.init(appId);
        attachToActivity(AdOverlayManager.getInstance().getCurrentActivity());
        // Kept in a field because the event listener in showAd reports with it.
        this.adPosId = adPosId;
        new NativeUnifiedAD(AdOverlayManager.getInstance().getApplication(), adPosId, new NativeADUnifiedListener() {
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Logger2.debugWithStack(TextDecoder.decode(new byte[0], 57),
                        TextDecoder.decode(new byte[0], 0));
                // Only the first ad is used. A null or empty list, or a null first entry, falls
                // through to finishLoad(false) below.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    // 广告加载回调(仅加载)
                    AdItem.reportEvent(TextDecoder.decode(new byte[0], 87), AdEvent.LOAD, adPosId);

                    NativeUnifiedADData ad = list.get(0);
                    String path = null;
                    // getImgUrl wins when it is non-null. Otherwise the first entry of getImgList
                    // is used; an empty list or a null first entry ends the ad as a failure
                    // without loading anything.
                    if (ad.getImgUrl() != null) {
                        path = ad.getImgUrl();
                    } else if (ad.getImgList().size() <= 0 || ad.getImgList().get(0) == null) {
                        Logger2.debug(StringDecoder.decode(new byte[0], 54), StringDecoder.decode(new byte[0], 101));
                        AdInitListener.finishLoadFor(AdInitListener.this, false);
                        return;
                    } else {
                        path = (String) ad.getImgList().get(0);
                    }
                    ImageLoader2 loader = new ImageLoader2();
                    Application application = AdOverlayManager.getInstance().getApplication();
                    // Load failure ends the ad as an error. On success, loaded is reported and the
                    // ad is handed to showAd together with the bitmap.
                    loader.loadBitmapDefault(application, path, new LoadCallback() {
                        public void onLoadFail(String str, String str2) {
                            Logger2.log(StringDecoder.decode(new byte[0], 68), TextDecoder.decode(new byte[0], 240));
                            AdInitListener.finishLoadFor(AdInitListener.this, false);
                        }

                        public void onLoadSuccess(String str, Bitmap bitmap) {
                            Logger2.debug(TextDecoder.decode(new byte[0], 241), StringDecoder.decode(new byte[0], 84));
                            if (AdInitListener.this.adCallback != null) {
                                AdInitListener.this.adCallback.onAdLoaded();
                            } else {
                                AdItem.reportEvent(StringDecoder.decode(new byte[0], 0), AdEvent.IMAGE_LOADED, adPosId);
                            }
                            // If the countdown already closed the overlay, showAd finds rootLayout
                            // null and does nothing.
                            AdInitListener.showAdFor(AdInitListener.this, ad, bitmap);
                        }
                    });
                    return;
                }
                AdInitListener.finishLoadFor(AdInitListener.this, false);
            }

            public void onNoAD(AdError adError) {
                StringBuilder builder = new StringBuilder();
                builder.append(TextDecoder.decode(new byte[0], 232));
                builder.append(adError.getErrorCode());
                builder.append(StringDecoder.decode(new byte[0], 144));
                builder.append(adError.getErrorMsg());
                Logger2.log(StringDecoder.decode(new byte[0], 184), builder.toString());

                // 广告请求失败回调
                if (AdInitListener.this.adCallback != null) {
                    // The numeric error code is passed to the callback as a string, for example
                    // code 5004 becomes "5004".
                    AdInitListener.this.adCallback.onNoAd("" + adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    AdItem.reportEvent(TextDecoder.decode(new byte[0], 204), AdEvent.FAILED, adPosId);
                }
                // The overlay is removed at once, without waiting for the countdown.
                AdInitListener.finishLoadFor(AdInitListener.this, false);
            }
        }).loadData(1);
        // The countdown starts as soon as the request is sent, so the overlay is timed from the
        // request; showAd calls startCountDown again once the ad is shown.
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();
    }

    /**
     * Nulling rootLayout is what turns a late showAd into a no-op. The other view fields keep
     * their old references until the next attachToActivity.
     */
    public void removeAdView() {
        this.loading = false;
        AdLifecycleHelper.removeFromParent(this.rootLayout);
        this.rootLayout = null;
    }
}
