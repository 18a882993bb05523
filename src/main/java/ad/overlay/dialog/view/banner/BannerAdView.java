/*
 * Builds a banner ad view on top of a shared banner base class. initViews picks one of two layouts
 * from the loader's sub-type, inflates it, fills the title, body and call-to-action text from the
 * ad data, and registers child views. When content arrives, setImageViewParams or
 * setMediaViewParams stacks background layers, the main content and a logo row inside the ratio
 * frame. onAdLoaded reveals the close button after the refresh interval and starts an endless
 * pulse, while closeAd recycles the bitmap held in response_code. maskCode depends on obj_adStyle,
 * so setupLayout must run before any text is formatted.
 */
package ad.overlay.dialog.view.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import ad.overlay.AdItem;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BaseAdView;
import app.imageloader.ImageLoader;
import app.assets.archive.Logger2;
import ad.shared.util.core.text.TextDecoder;

/**
 * Relies on inherited fields: loading (the ad item), adObject (the native ad data), childViews,
 * adListener and animator, which the methods below fill in.
 */
public class BannerAdView extends ads.banner.view.BannerAdView {

    public BannerAdView(@NonNull Context context, @NonNull NativeAdData ad) {
        super(context, ad);
    }

    private static final String TAG = TextDecoder.decode(new byte[]{}, 68);

    private ImageView closeButton;
    private LinearLayout iconWrapper;
    private TextView callToAction;
    private RatioFrameLayout mediaWrapper;
    private TextView title;
    private TextView body;
    private View containerViewImage;
    /**
     * Holds 16 or 17 once setupLayout has run, because any other sub-type is coerced to 16;
     * maskCode only splits text when it is 16.
     */
    private int obj_adStyle;
    private int obj_layoutRes;
    /**
     * Bitmap this view owns and recycles in closeAd: either the mutable RGB_565 copy made in
     * setImageViewParams or the bitmap delivered by the asynchronous image load.
     */
    private Bitmap response_code;


    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 40);
    }

    /**
     * Maps the loader's sub-type to a layout. Types 16 and 17 pick their own layouts; any other
     * value, e.g. 5, falls back to style 16 and reports a warning through the loader.
     */
    private void setupLayout() {
        obj_adStyle = loading.getSubType();
        switch (obj_adStyle) {
            case 16:
                obj_layoutRes = R.layout.l2b;
                break;

            case 17:
                obj_layoutRes = R.layout.n4b;
                break;

            default:

                obj_adStyle = 16;
                loading.reportWarning(StringDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 218));
                obj_layoutRes = R.layout.l2b;
                break;
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        // Inflating with a null parent ignores the layout root's own params, so the full-width,
        // wrap-content, centred params above decide placement.
        addView(LayoutInflater.from(getContext()).inflate(obj_layoutRes, null), lp);

        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 120)));

        // Looked up only after the inflate, because the view binder, the global-layout listener
        // and the pulse in onAdLoaded all search inside this container.
        containerViewImage = this.findViewById(R.id.r81);
    }

    @Override
    public void initViews() {
        // Must come first: every findViewById below resolves against the layout it inflates, and
        // obj_adStyle must be set before maskCode runs.
        setupLayout();

        // The logo id given to the binder is the one assigned to iconWrapper below, which is built
        // in code and only enters the view tree once media is attached.
        adListener = new AdViewBinder.Builder(containerViewImage).withMainImageId(R.id.v2i)
                .withCallToActionId(R.id.g3o).withAdLogoId2(R.id.e3q)
                .withTextId(R.id.yc).withAdLogoId(R.id.ppu);


        closeButton = (ImageView) findViewById(R.id.l0p);

        // Built here rather than inflated; setImageViewParams and setMediaViewParams later place
        // it bottom-right in the media frame and pass it to setGGLogo.
        iconWrapper = new LinearLayout(getContext());
        callToAction = (TextView) findViewById(R.id.yc);
        mediaWrapper = (RatioFrameLayout) findViewById(R.id.g3o);
        title = (TextView) findViewById(R.id.ppu);
        body = (TextView) findViewById(R.id.v2i);
        iconWrapper.setOrientation(LinearLayout.HORIZONTAL);
        iconWrapper.setId(R.id.e3q);
        // Container, media frame and body are always registered in childViews; the call-to-action
        // is added below only when the layout contains it.
        childViews.add(containerViewImage);
        childViews.add(mediaWrapper);
        childViews.add(body);

        String titleWrapper = "";
        if (!TextUtils.isEmpty(adObject.getTitle())) {
            titleWrapper = this.adObject.getTitle();
        }
        // A missing or empty title hides the view with INVISIBLE rather than GONE, so it keeps its
        // space and the layout does not shift.
        if (!TextUtils.isEmpty(titleWrapper)) {
            title.setText(titleWrapper);
        } else {
            title.setVisibility(View.INVISIBLE);
        }

        // An empty body falls back to a decoded default. Either text goes through maskCode, so a
        // four-character body in style 16 gets a string inserted between its halves.
        String bodyWrapper = adObject.getBody();
        if (TextUtils.isEmpty(bodyWrapper)) {
            bodyWrapper = maskCode(TextDecoder.decode(new byte[]{}, 86));
        } else {
            bodyWrapper = maskCode(bodyWrapper);
        }
        body.setText(bodyWrapper);


        // findViewById returns null when the inflated layout lacks this id, so the view is only
        // filled and registered when present. Empty call-to-action text uses a decoded default.
        if (null != callToAction) {
            String callToActionWrapper = !TextUtils.isEmpty(adObject.getCallToAction()) ? adObject.getCallToAction() : StringDecoder.decode(new byte[]{}, 222);

            callToAction.setText(callToActionWrapper);
            childViews.add(callToAction);
        }

        // The body view becomes the target that the download callbacks rewrite.
        setViewListener(body);

        // Hidden until onAdLoaded reveals it, possibly after a delay.
        closeButton.setVisibility(View.INVISIBLE);
    }

    private String maskCode(String str) {
        // Only non-empty strings of exactly four characters in style 16 change. For example,
        // "1234" becomes "12", the inserted string, then "34", while "12345", or any text in style
        // 17, is returned unchanged.
        if (!TextUtils.isEmpty(str) && str.length() == 4 && obj_adStyle == 16) {
            // Layout 16 shows four-character text split into two halves
            str = str.substring(0, 2) + TextDecoder.decode(new byte[]{}, 22) + str.substring(2);
        }
        return str;
    }

    private void setViewListener(TextView tipView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Title and call-to-action changes show decoded status strings in the body view, and a
        // state change restores the ad body. Each update happens only when the ad has a non-empty
        // body and goes through formatDisplayText.
        adObject.setDownloadListener(new AdClickTypes.DownloadListener2() {
            @Override
            public void onTitleChanged() {
                if (!TextUtils.isEmpty(adObject.getBody())) {
                    if (null != tipView)
                        tipView.setText(formatDisplayText(BannerAdView.this, TextDecoder.decode(new byte[]{}, 233)));
                }
            }

            @Override
            public void onCallToActionChanged() {
                if (!TextUtils.isEmpty(adObject.getBody())) {
                    if (null != tipView)
                        tipView.setText(formatDisplayText(BannerAdView.this, StringDecoder.decode(new byte[]{}, 67)));
                }
            }

            @Override
            public void onStateChanged(int state, String fileName) {
                if (!TextUtils.isEmpty(adObject.getBody())) {
                    if (null != tipView)
                        tipView.setText(formatDisplayText(BannerAdView.this, adObject.getBody()));
                }
            }


            @Override
            public void onProgress(int progress) {
            }
        });

        // Stretches the image view to at least the container's size. For example, with a 300x200
        // container and a 300x150 image, the params become 300x200. The next pass finds the image
        // no longer smaller in either dimension and removes the listener.
        containerViewImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = containerViewImage.getWidth();
                int height = containerViewImage.getHeight();

                View imageView = containerViewImage.findViewById(R.id.vhm);
                int imageViewWidth = imageView.getWidth();
                int imageViewHeight = imageView.getHeight();

                if (imageViewWidth < width || imageViewHeight < height) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;

                    imageView.setLayoutParams(layoutParams);
                } else {
                    containerViewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close click through the overridable closeAd, so the bitmap cleanup
                // below also runs.
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        // The base close runs first. Nulling the field after recycling makes a repeated closeAd
        // skip the recycle.
        super.closeAd();
        if (null != response_code) {
            if (!response_code.isRecycled()) {
                response_code.recycle();
                response_code = null;
            }
        }
    }

    /**
     * These static accessors let the anonymous listener classes reach private and inherited
     * members through an explicit BannerAdView instance.
     */
    public static String formatDisplayText(BannerAdView banner, String text) {
        return banner.maskCode(text);
    }

    public static NativeAdData getAdInfo(BannerAdView banner) {
        return banner.adObject;
    }

    public static AdItem getLoader(BannerAdView banner) {
        return banner.loading;
    }

    /**
     * Returns the same loading item as getLoader. The image callbacks treat a null result as a
     * signal to log and return without touching views.
     */
    public static AdItem getAdRenderer(BannerAdView banner) {
        return banner.loading;
    }

    @Override
    public boolean isAdValid() {
        // Apart from always returning true, this switches the view to fill its parent in both
        // dimensions, centred.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // In add order, this stacks the background layers from addImageLayers, a FIT_CENTER view
        // of the given bitmap, then the logo row at bottom-right. Later children of a FrameLayout
        // draw over earlier ones.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.myi);
        FrameLayout.LayoutParams mainvideolLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mainvideolLp.gravity = Gravity.CENTER;


        // A mutable RGB_565 copy, two bytes per pixel with no alpha, feeds the background layers
        // and is kept so closeAd can recycle it. The caller's bitmap is shown directly and is not
        // recycled here.
        response_code = bitmap.copy(Bitmap.Config.RGB_565, true);

        addImageLayers(mediaWrapper, response_code);


        mediaWrapper.addView(imageView, mainvideolLp);

        FrameLayout.LayoutParams ggLogoLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ggLogoLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaWrapper.addView(iconWrapper, ggLogoLp);
        setGGLogo(iconWrapper);
    }

    @Override
    public void setMediaViewParams(View netmediaView) {
        FrameLayout.LayoutParams mainvideolLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mainvideolLp.gravity = Gravity.CENTER;
        //视频宽高比
        mediaWrapper.setRatio(1.6f);

        Logger2.debug(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 133) + 1.6f);

        // Background layers use the ad's media bitmap when present; otherwise addImageLayers
        // fetches the image from getImageUrl.
        addImageLayers(mediaWrapper, adObject.getMediaBitmap());
        // A ConstraintLayout media view is added with the layout params it already carries; any
        // other view is forced to fill the frame, centred.
        if (netmediaView instanceof ConstraintLayout) {
            mediaWrapper.addView(netmediaView);
        } else {
            mediaWrapper.addView(netmediaView, mainvideolLp);
        }

        FrameLayout.LayoutParams ggLogoLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        ggLogoLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaWrapper.addView(iconWrapper, ggLogoLp);
        setGGLogo(iconWrapper);
    }

    @Override
    public void onAdLoaded(AdItem meta, String adId) {
        super.onAdLoaded(meta, adId);

        // The result is used as milliseconds for postDelayed; zero or a negative value shows the
        // close button at once.
        int disposeTime = getRefreshInterval(loading);

        //初始不可关闭
        if (disposeTime > 0) {
            // new Handler() binds to the current thread's looper, so onAdLoaded must run on a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, disposeTime);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // The view with this id pulses. The two animators, named scaleX and scaleY, each drive a
        // decoded property through 1, 0.8 and back to 1.
        View targetView = containerViewImage.findViewById(R.id.ql);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView,
                TextDecoder.decode(new byte[]{}, 186), 1f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView,
                TextDecoder.decode(new byte[]{}, 107), 1f, 0.8f, 1f);

        // 无限次数
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        // setDuration on the set overrides each child's duration, so one 1 to 0.8 to 1 cycle lasts
        // 1000 ms. The infinite repeat counts mean the set never ends on its own.
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        // Stored in the inherited animator field, so code outside this method keeps a handle to
        // the endless animation.
        animator = animatorSet;
        animatorSet.start();
    }

    /**
     * Adds a full-size image layer with an overlay drawable stretched by FIT_XY above it. With a
     * bitmap, both are added at once. Without one, an empty image view is added and filled later
     * from the image URL. With no URL, only a background colour is set.
     */
    private void addImageLayers(RatioFrameLayout mediaWrapper, Bitmap loadimage) {
        if (loadimage != null) {
            ImageView imageView = createImageView(getContext(), loadimage);
            FrameLayout.LayoutParams mainvideolLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mediaWrapper.addView(imageView, mainvideolLp);

            ImageView imageView_ = new ImageView(getContext());
            imageView_.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView_.setImageResource(R.drawable.yw0);
            FrameLayout.LayoutParams framelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mediaWrapper.addView(imageView_, framelp);
        } else {
            // With no bitmap, placeholder layers go in now, and the downloaded image is set into
            // the captured imageView when loadAd reports success.
            String loading_query = getImageUrl();

            if (!TextUtils.isEmpty(loading_query)) {
                // 设置可更新的容器
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams mainvideolLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mediaWrapper.addView(imageView, mainvideolLp);

                ImageView imageView_ = new ImageView(getContext());
                imageView_.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView_.setImageResource(R.drawable.yw0);
                FrameLayout.LayoutParams framelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mediaWrapper.addView(imageView_, framelp);

                loadAd(loading_query, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A null loading item makes the callback only log and return, leaving the
                        // placeholder layers as they are.
                        if (null == getAdRenderer(BannerAdView.this)) {
                            Logger2.log(TextDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 19));
                            return;
                        }

                        if (null != bitmap) {
                            Logger2.debug(TextDecoder.decode(new byte[]{}, 169), TextDecoder.decode(new byte[]{}, 181));

                            // The loaded bitmap becomes the owned bitmap, so closeAd recycles it
                            // when the view closes.
                            response_code = bitmap;
                            imageView.setImageBitmap(bitmap);
                        } else {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 177), TextDecoder.decode(new byte[]{}, 117));
                            // A success callback with a null bitmap, like a failure below, falls
                            // back to a solid background colour on the media frame.
                            mediaWrapper.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 176)));
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        if (null == getLoader(BannerAdView.this)) {
                            Logger2.log(TextDecoder.decode(new byte[]{}, 198), TextDecoder.decode(new byte[]{}, 110));
                            return;
                        }

                        Logger2.debug(TextDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 248) + error);
                        mediaWrapper.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 238)));
                    }
                });
            } else {
                // With neither a bitmap nor a URL, no image layers are added; only a colour is
                // set.
                mediaWrapper.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 162)));
            }
        }
        // Runs on every path, including before an asynchronous load has finished.
        Logger2.debug(TextDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 116));
    }

}
