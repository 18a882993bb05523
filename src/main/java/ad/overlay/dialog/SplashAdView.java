/*
 * Builds a splash-style native ad view: it inflates one of several template layouts, binds the
 * ad's texts, icon and media into it, and then sizes and places itself from values read from the
 * AdItem in `loading`. `initViews` picks the template, inflates it, fills the info block and text
 * views, and wires the click listeners. `fillAdView` later decides whether and when the close view
 * appears. `isAdValid` computes the final size and margins, adjusts child views per template, and
 * writes the results back into `loading`. `setImageViewParams` and `setMediaViewParams` fill the
 * media container. The later methods dereference views found by `initViews`, and
 * `backgroundBitmap` is shared between the media filling and `closeAd`, which recycles it.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import com.bumptech.glide.Glide;
import app.toast.DensityUtils;
import app.assets.archive.DeviceInfo;
import app.imageloader.ImageLoader.LoadCallback;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdClickTypes.RegisterViewClickListener;
import app.ui.resources.ResourceIds;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.config.weighted.WeightedPicker;
import ad.strings.codec.core.impl.StringCodec;

public class SplashAdView extends BannerAdView {
    private static final String LOG_TAG = StringCodec.decode(new byte[] {}, 17);
    private TextView titleView;
    private TextView subtitleView;
    private TextView ctaView;
    private TextView headlineView;
    /**
     * Receives the cropped background image, the overlay drawable and the main image or media
     * view, stacked in that order by the media-filling methods.
     */
    private RatioFrameLayout mediaContainer;

    private TextView policyButton;
    private TextView agreementButton;
    private TextView downloadButton;
    /**
     * Full display metrics captured in `initViews`; `isAdValid` uses them for horizontal
     * recentering and for the fullscreen template, while its window size comes separately from
     * `DeviceInfo`.
     */
    private int screenWidth;
    private int screenHeight;

    // 尺寸
    private int adHeight;
    /**
     * Width in pixels read from config by `isAdValid`, possibly shrunk to fit the window;
     * `adHeight` is set equal to it except in templates 1 and 3.
     */
    private int adWidth;
    /**
     * Margins read from config in `isAdValid`, possibly recentered or zeroed there, and finally
     * copied into the layout params and stored on `loading`.
     */
    private int leftMargin;
    private int topMargin;

    /**
     * Layout resource chosen by `selectLayoutByOrientation`; it must be set before `initViews`
     * inflates.
     */
    private int layoutId;
    private boolean isDisplayed;
    private boolean adLoaded2;
    /**
     * Template index normalized to 0–7; any unknown index becomes 0. It drives the per-template
     * resizing in `isAdValid`.
     */
    private int layoutType;
    private int spacing;
    /**
     * Holds either an RGB_565 copy of the main image or a bitmap loaded from the image URL;
     * `closeAd` recycles it.
     */
    private Bitmap backgroundBitmap;

    private ImageView iconView;
    /**
     * Icon bitmap delivered by the asynchronous icon load in `initViews`.
     */
    private Bitmap cachedBitmap;

    /**
     * Inflated template, added as a centered MATCH_PARENT child of this view at the end of
     * `initViews`.
     */
    private ViewGroup rootView;
    private ImageView closeView;
    private TextView sourceView;
    private TextView descriptionView;
    private LinearLayout logoLayout;
    private ActivityBridge adConfig;
    private int mediaHeight;

    /**
     * Does no setup of its own, so every child-view field stays null until `initViews` runs.
     */
    public SplashAdView(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);

    }

    /**
     * The three info-block buttons forward their own view to `adObject.dispatchClick`, each under
     * a different action: PRIVACY, PERMISSION and DOWNLOAD.
     */
    private void onPolicyButtonClick(View view) {
        adObject.dispatchClick(RegisterViewClickListener.Action.PRIVACY, view);
    }

    private void onAgreementButtonClick(View view) {
        adObject.dispatchClick(RegisterViewClickListener.Action.PERMISSION, view);
    }

    private void onDownloadButtonClick(View view) {
        adObject.dispatchClick(RegisterViewClickListener.Action.DOWNLOAD, view);
    }

    /**
     * Installs listeners rather than returning anything. The empty listener on this view consumes
     * taps so they do not fall through to whatever lies beneath the ad. `closeView` must already
     * be found, which is why `initViews` calls this only after inflation.
     */
    private void getDownloadListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 阻止穿透点击
            }
        });

        // Closing goes through the overridden `closeAd`, which also recycles `backgroundBitmap`.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // Not every template contains a CTA view, so the base class's download listener is
        // attached only when one was found.
        if (ctaView != null) {
            setDownloadListener(ctaView);
        }
    }

    /**
     * 填充主图 logo bitmap
     */
    private void fillMediaContainer(RatioFrameLayout mediaContent, Bitmap logoBitmap2) {
        // Uses one of three paths. If a bitmap is given, it is drawn CENTER_CROP with the `yw0`
        // overlay added after it, so the overlay draws on top. With no bitmap and no image URL,
        // only a background color is set. Otherwise an empty image view and the overlay are added
        // at once, and the image arrives later from `loadAd`.
        if (logoBitmap2 != null) {
            int desiredWidth = logoBitmap2.getWidth();
            int desiredHeight = logoBitmap2.getHeight();
            ImageView extraImageView = createImageView(getContext(), logoBitmap2);
            extraImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContent.addView(extraImageView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // 添加遮罩层
            ImageView overlayImage = new ImageView(getContext());
            overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayImage.setImageResource(R.drawable.yw0);
            mediaContent.addView(overlayImage,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String src2 = getImageUrl();
            // When the URL is empty, no child views are added; the container shows just a fixed
            // color parsed by `Color.parseColor`.
            if (TextUtils.isEmpty(src2)) {
                mediaContent.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[] {}, 136)));

            } else {
                // The image view is added empty so that the layer order (image below overlay) is
                // fixed before the asynchronous bitmap arrives.
                ImageView extraImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                mediaContent.addView(extraImageView, params);
                // 添加遮罩层
                ImageView overlayImage = new ImageView(getContext());
                overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayImage.setImageResource(R.drawable.yw0);
                mediaContent.addView(overlayImage,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // Both callbacks first check that `loading` is still set, read through a static
                // accessor, and return without touching views if it is null. Only after that check
                // do they change the container.
                loadAd(src2,
                        new LoadCallback() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap logoBitmap) {
                                // loading 为空时直接返回
                                if (getAdManagerForText(SplashAdView.this) == null) {
                                    Logger2.log(
                                            StringDecoder.decode(new byte[] {}, 74), StringCodec.decode(new byte[] {}, 210));
                                    return;
                                }
                                // A successful load with a null bitmap is treated like a failure:
                                // the container falls back to a solid color and the image view
                                // stays empty.
                                if (logoBitmap == null) {
                                    Logger2.debug(
                                            StringDecoder.decode(new byte[] {}, 144),
                                            StringCodec.decode(new byte[] {}, 181));
                                    mediaContent.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[] {}, 34)));
                                } else {
                                    Logger2.debug(
                                            StringCodec.decode(new byte[] {}, 168), StringDecoder.decode(new byte[] {}, 161));
                                    // The loaded bitmap is kept in the field so that `closeAd`
                                    // recycles it along with any copy made by
                                    // `setImageViewParams`.
                                    backgroundBitmap = logoBitmap;
                                    extraImageView.setImageBitmap(backgroundBitmap);
                                }
                            }

                            @Override
                            public void onLoadFail(String url, String errorMsg) {
                                // loading 为空时直接返回
                                if (getAdManagerForLoad(SplashAdView.this) == null) {
                                    Logger2.log(
                                            StringDecoder.decode(new byte[] {}, 249), StringCodec.decode(new byte[] {}, 81));
                                    return;
                                }
                                // On failure only the background color changes; the empty image
                                // view and the overlay stay in place.
                                Logger2.debug(
                                        StringCodec.decode(new byte[] {}, 145), StringDecoder.decode(new byte[] {}, 135) + errorMsg);
                                // 背景图加载失败，使用默认背景色
                                mediaContent.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[] {}, 68)));
                            }
                        });
            }

        }
        // Runs synchronously on every path, before any asynchronous load has finished.
        Logger2.debug(
                StringDecoder.decode(new byte[] {}, 159), StringDecoder.decode(new byte[] {}, 115));
    }

    /**
     * 根据配置选择布局
     */
    private void selectLayoutByOrientation() {
        // Maps the template index from `loading` to a layout resource; the local variable shadows
        // the field until the final assignment. Indexes 3 and 7 share one layout, but `layoutType`
        // keeps 7, so `isAdValid` sends 7 to its default branch while 3 gets the 3:4 height. An
        // index such as 9 or -1 falls back to layout `zee` and is stored as 0.
        int layoutType = loading.getTemplateIndex();
        switch (layoutType) {
            case 0:
                layoutId = R.layout.zee;
                break;
            case 1:
                /**
                 * 全屏
                 */
                layoutId = R.layout.njg;
                break;
            case 2:
                layoutId = R.layout.ey6;
                break;
            case 3:
            case 7:
                layoutId = R.layout.ydp;
                break;
            case 4:
                layoutId = R.layout.yjm;
                break;
            case 5:
                layoutId = R.layout.yt3;
                break;
            case 6:
                layoutId = R.layout.cq;
                break;
            default:
                layoutId = R.layout.zee;
                layoutType = 0;
        }
        this.layoutType = layoutType;
    }

    @Override
    public String getAdType() {
        // Returns the same constant string on every call, taken from `StringDecoder`.
        return StringDecoder.decode(new byte[] {}, 207);
    }

    /**
     * These static accessors let the anonymous callbacks reach private fields. Every
     * `getAdManagerFor*` variant returns the same inherited `loading` field.
     */
    public static ImageView getCloseView(SplashAdView splashAdView) {
        return splashAdView.closeView;
    }

    /**
     * Setters return the value they assigned, as a chained assignment does.
     */
    public static Bitmap setBackgroundBitmap(SplashAdView splashAdView, Bitmap backgroundBitmap) {
        return splashAdView.backgroundBitmap = backgroundBitmap;
    }

    public static Bitmap getCachedBitmap(SplashAdView splashAdView) {
        return splashAdView.cachedBitmap;
    }

    public static Bitmap setCachedBitmap(SplashAdView splashAdView, Bitmap cachedBitmap) {
        return splashAdView.cachedBitmap = cachedBitmap;
    }

    /**
     * A null result from any of these accessors is what the load callbacks treat as "no longer
     * loading" before they touch views.
     */
    public static AdItem getAdManagerForConfig(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static AdItem getAdManagerForLayout(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static AdItem getAdManagerForLoad(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static AdItem getAdManagerForHeadline(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static Bitmap getBackgroundBitmap(SplashAdView splashAdView) {
        return splashAdView.backgroundBitmap;
    }

    public static AdItem getAdManagerForText(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static AdItem getAdManagerForImage(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    public static AdItem getAdManagerForPlacement(SplashAdView splashAdView) {
        return splashAdView.loading;
    }

    /**
     * Logs the package name and lets the base class close first. The bitmap is recycled and its
     * field cleared only if it is present and not already recycled.
     */
    @Override
    public void closeAd() {
        Logger2.log(StringCodec.decode(new byte[] {}, 28), StringCodec.decode(new byte[] {}, 146) + loading.getPackageName());
        super.closeAd();

        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        }
    }

    @Override
    public void initViews() {
        // Must run first, because inflation below reads the `layoutId` it sets.
        selectLayoutByOrientation();

        // The window service is looked up by a string name, and the full display size in pixels is
        // stored for later use in `isAdValid`.
        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[] {}, 201));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 获取手机宽度
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with a null parent ignores the template root's own layout params; explicit
        // params are supplied when `rootView` is added at the end.
        rootView = (ViewGroup) layoutInflater.inflate(layoutId, null);
        // `closeView` and `mediaContainer` are dereferenced later without null checks, so every
        // template must provide them. Subtitle, CTA, icon and headline are optional and checked
        // before use.
        closeView = rootView.findViewById(R.id.l0p);
        mediaContainer = rootView.findViewById(R.id.g3o);

        subtitleView = rootView.findViewById(R.id.ppu);
        ctaView = rootView.findViewById(R.id.v2i);
        iconView = rootView.findViewById(R.id.bm2);
        headlineView = rootView.findViewById(R.id.yc);
        logoLayout = rootView.findViewById(R.id.e3q);
        View logoiv = rootView.findViewById(R.id.r81);

        // Fills the app-info block; it relies on `rootView` having just been assigned.
        getData();

        // The binder is seeded with the media container id through `withCallToActionId` and the
        // logo layout id through `withAdLogoId2`. Further ids are added below only when the
        // matching view exists.
        adListener = new AdViewBinder.Builder(rootView)
                .withCallToActionId(R.id.g3o)
                .withAdLogoId2(R.id.e3q);

        if (iconView != null) {
            adListener.withMediaId(iconView.getId());
        }

        mediaContainer.setScreenOrientation(1);
        // The logo view and the media container go into the inherited `childViews` list; the CTA
        // view is added later, if present.
        childViews.add(logoiv);
        childViews.add(mediaContainer);

        // 载入图标
        if (iconView != null && !TextUtils.isEmpty(adObject.getIconUrl())) {
            loadAd(adObject.getIconUrl(), new LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap iconBitmap) {
                    // loading 为空时直接返回
                    if (getAdManagerForImage(SplashAdView.this) == null) {
                        Logger2.log(
                                StringDecoder.decode(new byte[] {}, 59), StringDecoder.decode(new byte[] {}, 109));
                        return;
                    }
                    cachedBitmap = iconBitmap;
                    getIconView(SplashAdView.this).setImageBitmap(cachedBitmap);
                }

                @Override
                public void onLoadFail(String url, String errorMsg) {
                    // 图标加载失败时不做处理
                }
            });
        }

        // The headline text comes from `getMainImageUrl` when that is non-empty; otherwise a fixed
        // string is used.
        String head = "";
        if (!TextUtils.isEmpty(adObject.getMainImageUrl())) {
            head = adObject.getMainImageUrl();
        } else {
            head = StringDecoder.decode(new byte[] {}, 209);
        }

        String title2 = "";
        if (!TextUtils.isEmpty(adObject.getSubtitle())) {
            title2 = adObject.getSubtitle();
        } else {
            title2 = "";
        }

        // The description, or a fixed fallback string, becomes the CTA text further down.
        String contact = "";
        if (!TextUtils.isEmpty(adObject.getDesc())) {
            contact = adObject.getDesc();
        } else {
            contact = StringDecoder.decode(new byte[] {}, 180);
        }

        if (headlineView != null) {
            headlineView.setText(head);
            adListener.withTextId(headlineView.getId());
        }

        // An empty subtitle borrows the headline text. For example, subtitle "" and headline "Abc"
        // make the subtitle view show "Abc". The view is made visible and bound only if it exists.
        if (!TextUtils.isEmpty(title2) || !TextUtils.isEmpty(head)) {
            if (TextUtils.isEmpty(title2)) {
                title2 = head;
            }
            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(title2);
                adListener.withAdLogoId(subtitleView.getId());
            }
        }

        // The CTA view is added to `childViews`, gets the description text, and is bound by its
        // own id through `withMainImageId`.
        if (ctaView != null) {
            childViews.add(ctaView);
            ctaView.setText(contact);
            adListener.withMainImageId(R.id.v2i);
        }

        // INVISIBLE keeps the close view's layout space while it is hidden; `fillAdView` decides
        // later whether it appears.
        closeView.setVisibility(View.INVISIBLE);
        getDownloadListener();
        // `rootView` is attached last, after all its children are configured.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
    }

    @Override
    public void fillAdView(ActivityBridge adConfig2, String adLayoutType) {
        // After the base fill, the close view is hidden for good (GONE, which frees its space)
        // only when the extra-params map is non-empty and its value at one fixed key equals a
        // fixed string. Otherwise a positive interval from `getRefreshInterval` delays showing it;
        // for example, 3000 shows it 3000 ms later. A value of zero or less shows it at once. Any
        // exception leaves it INVISIBLE.
        super.fillAdView(adConfig2, adLayoutType);
        try {
            ArrayMap<String, String> iMap = loading.getExtraParams();
            boolean hideCloseButton = iMap != null && iMap.size() > 0
                    && TextUtils.equals(iMap.get(StringCodec.decode(new byte[] {}, 7)), StringDecoder.decode(new byte[] {}, 212)) ? true : false;
            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 218),
                    StringDecoder.decode(new byte[] {}, 69) + hideCloseButton);
            if (!hideCloseButton) {
                int closeDelaytime = getRefreshInterval(loading);
                if (closeDelaytime > 0) {
                    // The no-argument `Handler` binds to the calling thread's Looper, so this must
                    // run on a thread that has one, normally the main thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getCloseView(SplashAdView.this).setVisibility(View.VISIBLE);
                        }
                    }, closeDelaytime);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                }
            } else {
                closeView.setVisibility(View.GONE);
            }
        } catch (Throwable t1) {
            t1.printStackTrace();
        }
    }

    @Override
    public boolean isAdValid() {
        try {
            Logger2.debug(StringDecoder.decode(new byte[] { 44, 73, 60, 127, 22, 92, 39, -6, -65, -98, -33, 33, 63, 28, 27, -5 }, 17),
                    StringDecoder.decode(new byte[] { 35, 75, 38, 92, 21, 79, 125, -65, -5, -86 }, 90) + loading.getPackageName());
            // The window size comes from `DeviceInfo` for the current activity, separately from
            // the display metrics stored in `initViews`.
            IntPair screenSize = DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getCurrentActivity());
            int windowWidth = screenSize.getFirst();
            int windowHeight = screenSize.getSecond();
            AdItem adManager = this.loading;

            int adWidthValue = Integer.parseInt(adManager.getConfigValue(StringCodec.decode(new byte[] { 82, 121, 53, 73, 77, 86, 69, 61, 10 }, 214)));
            int adHeightValue = Integer.parseInt(loading.getConfigValue(StringCodec.decode(new byte[] { 53, 111, 80, 111, 103, 117, 75, 111, 10 }, 87)));

            // `DeviceInfo.isRooted` is consulted only when a configured dimension is 0; otherwise
            // `isRooted` stays false. The adjusted pair uses -2 (the WRAP_CONTENT constant) for
            // one side, and afterwards these two values appear only in logs.
            boolean isRooted = adWidthValue == 0 || adHeightValue == 0 ? DeviceInfo.isRooted(AdOverlayManager.getInstance().getContext()) : false;
            if (isRooted) {
                adWidthValue = windowWidth;
                adHeightValue = -2;
            } else if (adWidthValue == 0 || adHeightValue == 0) {
                adWidthValue = -2;
                adHeightValue = windowHeight;
            }

            AdItem adManager2 = loading;
            // A config string is passed to `WeightedPicker.selectWeighted`; the pair's first value
            // becomes `ctaTopPercent` and the second `ctaHeightPercent`. A value of -1 in either
            // means "not set" to the layout listener below.
            Pair<Integer, Integer> heightPair = WeightedPicker.selectWeighted(adManager2.getConfigValue(StringCodec.decode(new byte[] { 117, 99, 121, 57, 120, 75, 80, 119, 118, 87, 89, 110, 79, 87, 113, 101, 10 }, 213)));
            int ctaTopPercent = heightPair.first;
            int ctaHeightPercent = heightPair.second;
            // These are pixels per one percent of the window; for example, a width of 1080 gives
            // 10.8.
            float horizontalScreenRatio = windowWidth / 100.0F;
            float verticalScreenRatio = windowHeight / 100.0F;
            // The two preset values serve only as fallback top and left offsets in the layout
            // listener.
            int presetTextSize = Integer.parseInt(this.loading.getConfigValue(StringDecoder.decode(new byte[] {}, 144)));
            int presetTextSpacing = Integer.parseInt(this.loading.getConfigValue(StringCodec.decode(new byte[] {}, 133)));
            this.adWidth = Integer.parseInt(this.loading.getConfigValue(StringDecoder.decode(new byte[] {}, 202)));

            this.leftMargin = Integer.parseInt(this.loading.getConfigValue(StringDecoder.decode(new byte[] {}, 137)));

            this.topMargin = Integer.parseInt(this.loading.getConfigValue(StringDecoder.decode(new byte[] {}, 125)));
            Logger2.debug(StringDecoder.decode(new byte[] { -60, -95, -44, -105, -2, -76, -49, 18, 87, 118, 55, -55, -41, -12, -13, 19 }, 29), StringCodec.decode(new byte[] { 85, 84, 108, 85, 76, 109, 99, 57, 68, 53, 88, 99, 49, 78, 115, 61, 10 }, 177) + loading.getPackageName());
            Logger2.debug(StringCodec.decode(new byte[] { 109, 80, 50, 73, 121, 54, 76, 111, 107, 48, 52, 76, 75, 109, 117, 86, 105, 54, 105, 118, 84, 119, 61, 61, 10 }, 243), StringDecoder.decode(new byte[] { -61, -96, -48, -72, -43, -123, -64, 2, 70, 94, 4 }, 6) + windowWidth);
            Logger2.debug(StringCodec.decode(new byte[] { 84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10 }, 176), StringCodec.decode(new byte[] { 119, 54, 68, 81, 117, 78, 87, 70, 51, 120, 70, 89, 85, 119, 110, 107, 10 }, 198) + windowHeight);
            Logger2.debug(StringCodec.decode(new byte[] { 72, 72, 107, 77, 84, 121, 90, 115, 70, 56, 113, 80, 114, 117, 56, 82, 68, 121, 119, 114, 121, 119, 61, 61, 10 }, 121), StringCodec.decode(new byte[] { 71, 88, 65, 87, 98, 119, 56, 61, 10 }, 167) + adWidthValue);
            Logger2.debug(StringDecoder.decode(new byte[] { -50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25 }, 236), StringDecoder.decode(new byte[] { 104, 13, 102, 12, 108, 38 }, 96) + adHeightValue);
            Logger2.debug(StringCodec.decode(new byte[] { 78, 70, 69, 107, 90, 119, 53, 69, 80, 43, 75, 110, 104, 115, 99, 53, 74, 119, 81, 68, 52, 119, 61, 61, 10 }, 197), StringCodec.decode(new byte[] { 47, 90, 84, 52, 113, 116, 111, 61, 10 }, 29) + ctaTopPercent);
            Logger2.debug(StringDecoder.decode(new byte[] { 78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103 }, 144), StringDecoder.decode(new byte[] {}, 198) + ctaHeightPercent);
            Logger2.debug(StringDecoder.decode(new byte[] { 24, 125, 8, 75, 34, 104, 19, -50, -117, -86, -21, 21, 11, 40, 47, -49 }, 179), StringCodec.decode(new byte[] { 80, 86, 52, 117, 82, 105, 116, 55, 80, 103, 61, 61, 10 }, 247) + screenWidth);
            Logger2.debug(StringDecoder.decode(new byte[] { 78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103 }, 104), StringCodec.decode(new byte[] { 48, 98, 76, 67, 113, 115, 101, 88, 122, 81, 61, 61, 10 }, 241) + screenHeight);
            // Shrinks the width so the square fits below the top margin, then recenters it on the
            // screen width. For example, windowHeight 1000, topMargin 200, adWidth 900: 1100 >
            // 1000, so adWidth becomes 800 and, with screenWidth 1080, leftMargin becomes (1080 -
            // 800) / 2 = 140.
            if (this.adWidth + this.topMargin > windowHeight) {
                this.adWidth = windowHeight - this.topMargin;
                this.leftMargin = (screenWidth - this.adWidth) / 2;
            } else if (this.topMargin > windowHeight) {
                // Reports an event, clears `adLoaded`, and rejects the ad without setting any
                // layout params.
                loading.reportEvent(StringCodec.decode(new byte[] {}, 203), StringCodec.decode(new byte[] { 67, 101, 120, 117, 51, 122, 75, 111, 72, 86, 76, 73, 75, 118, 51, 86, 69, 114, 49, 109, 90, 65, 48, 43, 66, 65, 61, 61, 10 }, 206), "", "");
                this.adLoaded = false;
                return false;
            }

            // The ad starts out square; templates 1 and 3 change the height afterwards.
            this.adHeight = this.adWidth;
            Logger2.debug(StringDecoder.decode(new byte[] { -128, -27, -112, -45, -70, -16, -117, 86, 19, 50, 115, -115, -109, -80, -73, 87 }, 55), StringDecoder.decode(new byte[] {}, 248) + this.topMargin);
            Logger2.debug(StringDecoder.decode(new byte[] { 78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103 }, 128), StringDecoder.decode(new byte[] {}, 189) + this.leftMargin);
            Logger2.debug(StringDecoder.decode(new byte[] { 78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103 }, 248), StringCodec.decode(new byte[] { 115, 100, 109, 48, 122, 112, 69, 61, 10 }, 33) + this.adWidth);
            Logger2.debug(StringCodec.decode(new byte[] { 53, 73, 72, 48, 116, 57, 54, 85, 55, 122, 74, 51, 86, 104, 102, 112, 57, 57, 84, 84, 77, 119, 61, 61, 10 }, 205), StringDecoder.decode(new byte[] {}, 240) + this.adHeight);
            FrameLayout.LayoutParams params;
            // A non-zero size uses explicit params. A zero width instead falls back to a square
            // with the side set by the window width (if `isRooted`) or the window height, and
            // positions the view by percentages once it has been measured.
            if (this.adWidth != 0 && this.adHeight != 0) {
                params = new FrameLayout.LayoutParams(this.adWidth, this.adHeight);
            } else {
                if (isRooted) {
                    params = new FrameLayout.LayoutParams(windowWidth, windowWidth);
                } else {
                    params = new FrameLayout.LayoutParams(windowHeight, windowHeight);
                }

                final int finalCtaTopPercent = ctaTopPercent;
                final int finalCtaHeightPercent = ctaHeightPercent;
                getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            // These fields live across callbacks. Comparing against the last
                            // measured size skips recomputation when nothing changed, which also
                            // ends the relayout that the listener's own `setLayoutParams`
                            // triggers. The listener is never removed.
                            public int topOffset = 0;
                            public int leftOffset = 0;
                            //记录当前layout是否measure 过
                            public int lastHeight = 0;
                            public int lastWidth = 0;

                            @Override
                            public void onGlobalLayout() {

                                if (lastHeight == getHeight()
                                        && lastWidth == getWidth()) {
                                    return;
                                }
                                int ctaTopPercent = finalCtaTopPercent;
                                int ctaHeightPercent = finalCtaHeightPercent;
                                // 获取 AdView的当前宽高
                                lastHeight = getHeight();
                                lastWidth = getWidth();
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 180),
                                        StringCodec.decode(new byte[] {}, 209)
                                                + getAdManagerForConfig(SplashAdView.this).getLayoutType()
                                                + this);
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 102), StringDecoder.decode(new byte[] {}, 17) + windowWidth);
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 138), StringDecoder.decode(new byte[] {}, 84) + windowHeight);
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 7), StringDecoder.decode(new byte[] {}, 52) + ctaTopPercent);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 185), StringCodec.decode(new byte[] {}, 45) + ctaHeightPercent);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 176), StringDecoder.decode(new byte[] {}, 109) + lastWidth);
                                Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 39),
                                        StringDecoder.decode(new byte[] {}, 219) + lastHeight);
                                // 计算偏移量
                                if (ctaHeightPercent == -1 && ctaTopPercent == -1) {
                                    if (StringDecoder
                                            .decode(new byte[] {}, 88)
                                            .equals(getAdManagerForPlacement(SplashAdView.this).getLayoutType())) {
                                        if (windowHeight > windowWidth) {
                                            // 竖屏
                                            ctaHeightPercent = 20;
                                            ctaTopPercent = 50;
                                        } else {
                                            ctaTopPercent = 20;
                                            ctaHeightPercent = 50;
                                        }
                                        topOffset = (int) (ctaHeightPercent * verticalScreenRatio) - lastHeight / 2;
                                        leftOffset = (int) (ctaTopPercent * horizontalScreenRatio) - lastWidth / 2;
                                    } else if (StringDecoder
                                            .decode(new byte[] {}, 198)
                                            .equals(getAdManagerForLayout(SplashAdView.this).getLayoutType())) {
                                        if (windowHeight > windowWidth) {
                                            ctaHeightPercent = 80;
                                            ctaTopPercent = 50;
                                        } else {
                                            ctaTopPercent = 80;
                                            ctaHeightPercent = 50;
                                        }
                                        topOffset = (int) (ctaHeightPercent * verticalScreenRatio) - lastHeight / 2;
                                        leftOffset = (int) (ctaTopPercent * horizontalScreenRatio) - lastWidth / 2;
                                    } else if (getAdManagerForHeadline(SplashAdView.this)
                                            .getLayoutType()
                                            .equals(StringCodec.decode(new byte[] {}, 82))) {

                                        topOffset = (int) (50 * verticalScreenRatio) - lastHeight / 2;
                                        leftOffset = (int) (50 * horizontalScreenRatio) - lastWidth / 2;
                                        ctaHeightPercent = 50;
                                        ctaTopPercent = 50;
                                    } else {
                                        // An unmatched layout type uses the preset config values
                                        // directly as pixel offsets.
                                        topOffset = presetTextSpacing;
                                        leftOffset = presetTextSize;
                                    }
                                } else {
                                    // A configured height percent is measured from the bottom, and
                                    // a missing one means 50. For example, 30 on a window 2000
                                    // pixels high with a 400-pixel view gives 100 − 30 = 70, so
                                    // topOffset = 70 × 20 − 200 = 1200.
                                    if (ctaHeightPercent == -1) {
                                        ctaHeightPercent = 50;
                                    }

                                    ctaHeightPercent = 100 - ctaHeightPercent;

                                    topOffset = (int) (ctaHeightPercent * verticalScreenRatio) - lastHeight / 2;

                                    if (ctaTopPercent == -1) {
                                        ctaTopPercent = 50;
                                    }
                                    leftOffset = (int) (ctaTopPercent * horizontalScreenRatio) - lastWidth / 2;
                                }
                                // The offsets reach the view only when its params are
                                // `FrameLayout.LayoutParams`. In every case the same params object
                                // is set back afterwards to force a new layout pass.
                                ViewGroup.LayoutParams viewParentParams = getLayoutParams();
                                if (viewParentParams instanceof FrameLayout.LayoutParams) {
                                    ((FrameLayout.LayoutParams) viewParentParams).topMargin = topOffset;
                                    ((FrameLayout.LayoutParams) viewParentParams).leftMargin = leftOffset;
                                }
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 203), StringDecoder.decode(new byte[] {}, 4) + ctaTopPercent);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 152), StringDecoder.decode(new byte[] {}, 211) + ctaHeightPercent);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 48), StringCodec.decode(new byte[] {}, 172) + leftOffset);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 169), StringDecoder.decode(new byte[] {}, 141) + topOffset);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 115), StringDecoder.decode(new byte[] {}, 249) + viewParentParams.width);
                                Logger2.debugWithStack(
                                        StringDecoder.decode(new byte[] {}, 227), StringCodec.decode(new byte[] {}, 20) + viewParentParams.height);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 235), StringCodec.decode(new byte[] {}, 51) + lastWidth);
                                Logger2.debugWithStack(
                                        StringCodec.decode(new byte[] {}, 95), StringCodec.decode(new byte[] {}, 90) + lastHeight);
                                // 主动触发layout
                                setLayoutParams(viewParentParams);
                            }
                        });
            }

            // These margins are applied again after the per-template changes, so any field changes
            // made there (such as fullscreen zeroing) also reach `params`.
            params.topMargin = this.topMargin;
            params.leftMargin = this.leftMargin;
            // 根据布局类型调整
            if (this.layoutType > 3 && this.layoutType < 7) {
                // Templates 4, 5 and 6 resize the CTA view, so it must exist in their layouts;
                // otherwise the exception ends in the catch and the method returns false.
                ViewGroup.LayoutParams textNewParams = ctaView.getLayoutParams();
                int ctaWidth = textNewParams.width;
                int ctaHeight = textNewParams.height;
                // 下载按钮宽高调整
                switch (this.layoutType) {
                    // Template 5 caps the CTA height at one sixth of the ad height; for example,
                    // 720 gives 120. The CTA keeps its existing width.
                    case 5:
                        ctaHeight = adHeight / 6;
                        break;
                    // Templates 4 and 6 make the CTA 3/7 of the ad width and 4/9 of that as
                    // height; for example, 700 gives 300 × 133. Template 6 also pushes the media
                    // container down by adHeight / 20, and a failed cast of its params is caught
                    // here without aborting.
                    case 4:
                    case 6:
                        if (this.layoutType == 6) {
                            try {
                                RelativeLayout.LayoutParams mParams =
                                        (RelativeLayout.LayoutParams)
                                                mediaContainer.getLayoutParams();
                                mParams.topMargin = adHeight / 20;
                                mediaContainer.setLayoutParams(mParams);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        ctaWidth = this.adWidth * 3 / 7;
                        ctaHeight = ctaWidth * 4 / 9;
                        break;
                }
                // The height can only shrink here, never grow, while the width is always replaced.
                if (textNewParams.height > ctaHeight) {
                    textNewParams.height = ctaHeight;
                }
                textNewParams.width = ctaWidth;
                // The text size is 2/5 of the CTA height converted from dp, computed in integer
                // division; for example, 120 gives 48. The CTA text is capped at 18, the subtitle
                // gets the uncapped value, and the view `yc` gets 5 more.
                float textSize2 = DensityUtils.dpToPx(getContext(), textNewParams.height * 2 / 5);
                ctaView.setTextSize(textSize2 > 18 ? 18 : textSize2);
                ctaView.setLayoutParams(textNewParams);
                subtitleView.setTextSize(textSize2);
                TextView textButton2 = (TextView) rootView.findViewById(R.id.yc);
                if (textButton2 != null) {
                    textButton2.setTextSize(textSize2 + 5);
                }
            } else {
                // Covers templates 0, 1, 2, 3 and 7.
                switch (this.layoutType) {
                    // Fullscreen fills the parent with zero margins and rewrites the size fields
                    // to the screen size, so the values stored on `loading` describe the full
                    // screen. The media container gets a 16:9 ratio.
                    case 1:
                        // 全屏模式
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.topMargin = 0;
                        params.leftMargin = 0;
                        this.adWidth = screenWidth;
                        this.adHeight = screenHeight;
                        leftMargin = 0;
                        topMargin = 0;
                        mediaContainer.setRatio(16f / 9f);
                        break;
                    case 2:
                        // Template 2 keeps the square size unchanged.
                        break;
                    case 3:
                        // Sets the height to 3/4 of the params width; for example, 800 gives 600.
                        // Unit 0 means pixels, so the text scales against a 720 reference: 800 ×
                        // 40 / 720 = 44 px for the headline. The CTA gets half the width and
                        // 110/598 of it as height, 147 for a width of 800.
                        params.height = this.adHeight = params.width * 3 / 4;
                        if (headlineView != null) {
                            headlineView.setTextSize(0, (int) (adWidth * 40 / 720));
                        }
                        if (subtitleView != null) {
                            subtitleView.setTextSize(0, (int) (adWidth * 33 / 720));
                        }
                        if (ctaView != null) {
                            ViewGroup.LayoutParams oldParams = ctaView.getLayoutParams();
                            oldParams.width = adWidth / 2;
                            oldParams.height = 110 * adWidth / 598;
                            float textSize =
                                    DensityUtils.dpToPx(getContext(), 110.0f * adWidth / 598);
                            ctaView.setTextSize((textSize * 4) / 10);
                            ctaView.setLayoutParams(oldParams);
                        }

                        // The badge resource is loaded into view `v18` with Glide; this template
                        // must contain that view.
                        ImageView imageView3 = rootView.findViewById(R.id.v18);
                        Glide.with(getContext())
                                .load(ResourceIds.resIdBadge)
                                .into(imageView3);
                        break;
                    // Also handles templates 0 and 7. The icon side is 54/720 of the ad width, so
                    // 720 gives 54 pixels; the CTA sizing matches template 3.
                    default:
                        if (headlineView != null) {
                            headlineView.setTextSize(0, (int) (adWidth * 30 / 720));
                        }
                        if (subtitleView != null) {
                            subtitleView.setTextSize(0, (int) (adWidth * 33 / 720));
                        }

                        if (iconView != null) {
                            // 调整图标大小
                            ViewGroup.LayoutParams oldParams = iconView.getLayoutParams();
                            int iconWH = 3 * 18 * adWidth / 720;
                            oldParams.width = iconWH;
                            oldParams.height = iconWH;
                            iconView.setLayoutParams(oldParams);
                        }
                        if (ctaView != null) {
                            ViewGroup.LayoutParams oldParams = ctaView.getLayoutParams();
                            oldParams.width = adWidth / 2;
                            oldParams.height = 110 * adWidth / 598;
                            float textSize =
                                    DensityUtils.dpToPx(getContext(), 110.0f * adWidth / 598);
                            ctaView.setTextSize((textSize * 4) / 10);
                            ctaView.setLayoutParams(oldParams);
                        }

                        ImageView imageView2 = rootView.findViewById(R.id.v18);
                        Glide.with(getContext())
                                .load(ResourceIds.resIdBadge)
                                .into(imageView2);
                        break;
                }
            }

            // After these margins are applied, the params are set on this view and the final
            // width, height, left and top are stored on `loading` as decimal strings, such as
            // "800".
            params.topMargin = this.topMargin;
            params.leftMargin = this.leftMargin;
            // 修正整个view的位置

            setLayoutParams(params);
            // 记录最终尺寸与边距
            loading.putParam(StringCodec.decode(new byte[] { 48, 98, 106, 101, 112, 56, 99, 61, 10 }, 107), this.adWidth + "");
            loading.putParam(StringCodec.decode(new byte[] {}, 200), this.adHeight + "");
            loading.putParam(StringDecoder.decode(new byte[] {}, 40), this.leftMargin + "");
            loading.putParam(StringCodec.decode(new byte[] {}, 6), this.topMargin + "");
            Logger2.debug(StringCodec.decode(new byte[] {}, 208), StringDecoder.decode(new byte[] {}, 48) + this.leftMargin);
            Logger2.debug(StringCodec.decode(new byte[] {}, 231), StringCodec.decode(new byte[] {}, 196) + this.topMargin);
            Logger2.debug(StringCodec.decode(new byte[] {}, 178), StringDecoder.decode(new byte[] {}, 236) + this.adWidth);
            Logger2.debug(StringCodec.decode(new byte[] {}, 158), StringDecoder.decode(new byte[] {}, 28) + this.adHeight);
            Logger2.debug(StringCodec.decode(new byte[] {}, 133), StringDecoder.decode(new byte[] {}, 223) + params.width);
            Logger2.debug(StringDecoder.decode(new byte[] {}, 33),
                    StringDecoder.decode(new byte[] {}, 220) + params.height);
            // Reached only after every step above has completed without throwing.
            return true;
        } catch (Exception e2) {
            // Any exception is reported and logged with the package name. Size and margin fields
            // changed before the failure keep their partial values.
            loading.reportEvent(StringCodec.decode(new byte[] {}, 8),
                    StringDecoder.decode(new byte[] {}, 72), "", "");
            Logger2.debugThrowable(StringCodec.decode(new byte[] {}, 20),
                    StringCodec.decode(new byte[] {}, 116) + loading.getPackageName()
                            + StringDecoder.decode(new byte[] {}, 236),
                    e2);
            return false;
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);

        imageView.setId(R.id.myi);

        // 获取图片尺寸
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        FrameLayout.LayoutParams mediaLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mediaLayoutParams.gravity = Gravity.CENTER;
        // 图片较小时按原尺寸显示
        if (bw < 150.0f || bh < 150.0f) {
            mediaLayoutParams.width = bw;
            mediaLayoutParams.height = bh;
        }
        Logger2.debug(StringCodec.decode(new byte[] {}, 185), StringCodec.decode(new byte[] {}, 14) + layoutType + StringDecoder.decode(new byte[] {}, 214) + mediaContainer.getRatio());
        // 填充主图 bitmap
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        fillMediaContainer(mediaContainer, backgroundBitmap);
        mediaContainer.addView(imageView, mediaLayoutParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mediaLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mediaLayoutParams.gravity = Gravity.CENTER;

        fillMediaContainer(mediaContainer, adObject.getLogoBitmap());
        mediaContainer.addView(view, mediaLayoutParams);
        setGGLogo(logoLayout);
    }

    /**
     * Used by the icon-load callback, which sets the loaded icon through this accessor.
     */
    public static ImageView getIconView(SplashAdView splashAdView) {
        return splashAdView.iconView;
    }
    
    /**
     * Fills the info block only when the ad title is non-empty; otherwise it returns, leaving
     * those fields null and the block at its layout default. The title goes to `sourceView`, the
     * body to `descriptionView` and the call-to-action to `titleView`. The three buttons get fixed
     * labels and the dispatch handlers. A missing view throws into the catch, which skips the
     * remaining steps and only logs.
     */
    private void getData() {
        try {
            String mAppName = adObject.getTitle();
            if (TextUtils.isEmpty(mAppName)) {
                Logger2.log(StringDecoder.decode(new byte[] {}, 175),
                        StringDecoder.decode(new byte[] {}, 46));
                return;
            }
            RelativeLayout relativeLayout = rootView.findViewById(R.id.x4f);
            sourceView = rootView.findViewById(R.id.onx);
            descriptionView = rootView.findViewById(R.id.zew);
            titleView = rootView.findViewById(R.id.nw);
            policyButton = rootView.findViewById(R.id.vms);
            agreementButton = rootView.findViewById(R.id.xdb);
            downloadButton = rootView.findViewById(R.id.gdf);
            relativeLayout.setVisibility(View.VISIBLE);
            String desc = adObject.getBody();
            String title = adObject.getCallToAction();
            sourceView.setText(mAppName);
            descriptionView.setText(desc);
            titleView.setText(title);
            Logger2.log(StringCodec.decode(new byte[] {}, 187),
                    StringCodec.decode(new byte[] {}, 57) + mAppName
                            + StringDecoder.decode(new byte[] {}, 21) + desc
                            + StringCodec.decode(new byte[] {}, 22) + title);
            // 设置按钮文字
            policyButton.setText(StringDecoder.decode(new byte[] {}, 69));
            policyButton.setOnClickListener(view -> onPolicyButtonClick(view));
            agreementButton.setText(StringDecoder.decode(new byte[] {}, 82));
            agreementButton.setOnClickListener(view -> onAgreementButtonClick(view));
            downloadButton.setText(StringCodec.decode(new byte[] {}, 182));
            downloadButton.setOnClickListener(view -> onDownloadButtonClick(view));
        } catch (Throwable e1) {
            e1.printStackTrace();
            Logger2.debug(StringCodec.decode(new byte[] {}, 187),
                    StringDecoder.decode(new byte[] {}, 51) + e1);
        }
    }
}
