/*
 * Renders an interstitial-style ad card inside the inherited banner view and closes it on its own
 * after a short countdown. initViews must run first: it inflates one of two layouts, binds the
 * title, description and call-to-action views, creates the countdown timer and attaches the root
 * view. fillAdView then starts that timer. Media arrives through setImageViewParams (a bitmap) or
 * setMediaViewParams (a view), and each stacks content plus the logo strip into the shared ratio
 * container. The root view, close view, media container, logo strip and timer are fields shared
 * across these calls.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;
import com.ad.kuaishou.RippleButton;

import app.notice.xml.RemoteConfig2;
import app.imageloader.ImageLoader;
import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import app.ad.view.NativeAdData;
import app.ad.view.AdViewBinder;
import ad.overlay.ActivityBridge;
import ads.banner.view.BannerAdView;
import app.text.codec.strings.internal.StringCodec;

public class GgInterstitialView extends BannerAdView {
    private static final String decodedTag = StringCodec.decode(new byte[]{}, 20);
    private ViewGroup rootView;
    private TextView closeView;
    private RatioFrameLayout mediaContainer;
    private LinearLayout logoLayout;
    private boolean mediaReady;
    private boolean imageReady;
    private CountDownTimer countDownTimer;


    /**
     * Only forwards to the base view; no child views exist until initViews runs.
     */
    public GgInterstitialView(Context context, NativeAdData listener) {
        super(context, listener);
    }



    /**
     * With a bitmap, it adds the image and then a full-size FIT_XY overlay drawable, so the
     * overlay is drawn above it. With a null bitmap and an empty image URL, nothing is added. With
     * a null bitmap and a URL, it adds the same two layers with an empty image and fills it once
     * the async load succeeds.
     */
    private void setupImageView(RatioFrameLayout ratioFrameLayout, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView2 = createImageView(getContext(), bitmap);
            ratioFrameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));

            ImageView imageView3 = new ImageView(getContext());
            imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView3.setImageResource(R.drawable.yw0);
            ratioFrameLayout.addView(imageView3, new FrameLayout.LayoutParams(-1, -1));
        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView2 = createImageView(getContext(), null);
                ratioFrameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));

                final ImageView imageView3 = new ImageView(getContext());
                imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView3.setImageResource(R.drawable.yw0);
                ratioFrameLayout.addView(imageView3, new FrameLayout.LayoutParams(-1, -1));
                loadAd(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // The load finishes later, so the callback checks that the ad model still
                        // exists and the bitmap is non-null before touching the image view.
                        if (getAdData(GgInterstitialView.this) == null) {
                            Logger2.warn(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 56));
                            return;
                        }
                        if (bitmap == null) {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 74), StringCodec.decode(new byte[]{}, 77));
                            return;
                        }
                        Logger2.debug(StringCodec.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 223));
                        imageView2.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 99), StringCodec.decode(new byte[]{}, 219) + msg);
                    }
                });
            }

        }
        Logger2.debug(StringCodec.decode(new byte[]{}, 78), StringCodec.decode(new byte[]{}, 159));
    }


    /**
     * Shows the host app's own name, version and icon, read from its package info. A
     * NameNotFoundException is printed and leaves the three views as inflated.
     */
    private void fillAppInfo() {
        TextView appNameView = (TextView) rootView.findViewById(R.id.jpe);
        TextView appVersionView = (TextView) rootView.findViewById(R.id.dnr);
        ImageView appIconView = (ImageView) rootView.findViewById(R.id.ab0);
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            // The label is resolved through the label resource id, so it comes from the app's
            // resources and not from a literal label.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appNameView.setText(getContext().getResources().getString(labelRes));
            appVersionView.setText(packageInfo.versionName);
            appIconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty click listener on the whole view consumes taps on the background so they do not
     * reach views underneath. The close view ends the ad, and only the button's inner text view
     * gets the download listener.
     */
    private void setListener(RippleButton rippleButton) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the ad background
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        TextView clickArea = rippleButton.getButtonView();
        setDownloadListener(clickArea);
    }

    /**
     * The timer is cancelled first so its onFinish cannot call closeAd a second time after a
     * manual close. A null timer is skipped.
     */
    @Override
    public void closeAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public String getAdType() {
        return StringCodec.decode(new byte[]{}, 234);
    }


    @Override
    public void initViews() {
        // A value of 0 selects the first layout and orientation 0. Any other value selects the
        // second layout and orientation 1.
        int landscape = RemoteConfig2.getInstance().getLineCount();
        if (landscape == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ey3, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.sly, null);
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.yc);
        closeView = (TextView) rootView.findViewById(R.id.l0p);
        mediaContainer = (RatioFrameLayout) rootView.findViewById(R.id.g3o);
        TextView descView = (TextView) rootView.findViewById(R.id.ppu);
        RippleButton rippleButton = rootView.findViewById(R.id.g7t);
        View clickArea = rippleButton.getButtonView();
        // The button's inner view gets a fixed id so the binder below can find the call-to-action
        // by id.
        clickArea.setId(R.id.v2i);
        // The logo strip is built in code and given an id before the binder refers to that id. It
        // only joins the view tree later, when media is added to the container.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.e3q);
        // The builder maps each view id to its ad role and is kept in the inherited adListener
        // field.
        adListener = new AdViewBinder.Builder(rootView)
                .withCallToActionId(R.id.v2i)
                .withTitleId(R.id.yc)
                .withTextId(R.id.ppu)
                .withMediaId(R.id.g3o)
                .withAdLogoId(R.id.e3q);

        if (landscape == 0) {
            mediaContainer.setScreenOrientation(0);
        } else {
            mediaContainer.setScreenOrientation(1);
        }


        // Runs for 4000 ms with 100 ms ticks. Each tick floors the remaining time to whole seconds
        // and shows one more than that. For example, 2500 ms becomes 2 and shows 3, and 900 ms
        // becomes 0 and shows 1. Every remaining value under 4000 ms floors below 4, so the close
        // view is shown on each tick.
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisUntilFinished /= 1000;
                if (getCloseView(GgInterstitialView.this) != null && millisUntilFinished < 4) {
                    getCloseView(GgInterstitialView.this).setVisibility(View.VISIBLE);
                    getCloseView(GgInterstitialView.this).setText(StringDecoder.decode(new byte[]{}, 9) + (millisUntilFinished + 1) + StringCodec.decode(new byte[]{}, 95));
                }
            }

            @Override
            public void onFinish() {
                closeAd();
            }
        };
        // The decor view is whitened and its padding and margins are cleared. Casting its params
        // to FrameLayout.LayoutParams requires a FrameLayout parent.
        View decorView = rootView.findViewById(R.id.r81);
        decorView.setBackgroundColor(Color.WHITE);
        decorView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) decorView.getLayoutParams();
        params1.setMargins(0, 0, 0, 0);
        decorView.setLayoutParams(params1);
        childViews.add(decorView);

        // Without an ad object it returns here. The texts, app info and listeners are then never
        // set, and the root view is never added to this view, although the timer already exists.
        if (adObject == null) {
            return;
        }

        if (rippleButton != null) {
            rippleButton.setButtonColor(Color.parseColor(StringCodec.decode(new byte[]{}, 241)));
            rippleButton.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 3)));
        }

        // The description text is kept in titleStr2 and the title in descStr. Each missing value
        // is replaced: the description by an empty string, the title by a decoded fallback.
        final String titleStr2;
        if (!TextUtils.isEmpty(adObject.getDescription())) {
            titleStr2 = adObject.getDescription();
        } else {
            titleStr2 = "";
        }

        final String descStr;
        if (!TextUtils.isEmpty(adObject.getTitle())) {
            descStr = adObject.getTitle();
        } else {
            descStr = StringDecoder.decode(new byte[]{}, 21);
        }

        final String actionStr;
        if (!TextUtils.isEmpty(adObject.getActionText())) {
            actionStr = adObject.getActionText();
        } else {
            actionStr = StringDecoder.decode(new byte[]{}, 119);
        }

        if (titleView != null && !TextUtils.isEmpty(descStr)) {
            titleView.setText(descStr);
        }

        // The description view prefers the description and uses the title only when the
        // description is empty. The view stays in its inflated visibility if both are empty.
        if (!TextUtils.isEmpty(titleStr2) || !TextUtils.isEmpty(descStr)) {
            String text = "";
            if (!TextUtils.isEmpty(titleStr2)) {
                text = titleStr2;
            } else if (!TextUtils.isEmpty(descStr)) {
                text = descStr;
            }
            descView.setVisibility(View.VISIBLE);
            descView.setText(text);
        }

        childViews.add(mediaContainer);
        childViews.add(rippleButton);

        rippleButton.getButtonView().setText(actionStr);


        fillAppInfo();
        setListener(rippleButton);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 66), StringCodec.decode(new byte[]{}, 3));

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The root view is added last, after all its children have been filled.
        addView(rootView, frameParams);
    }

    /**
     * The countdown starts only here, after the base fill. If initViews has not run, the timer is
     * null and the ad never closes itself.
     */
    @Override
    public void fillAdView(ActivityBridge adData, String md5) {
        super.fillAdView(adData, md5);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Always reports the ad as valid. As a side effect, it makes this view fill its parent,
     * centered.
     */
    @Override
    public boolean isAdValid() {
        FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        newParams.gravity = Gravity.CENTER;
        setLayoutParams(newParams);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        if (bitmap == null) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 93));
            imageReady = false;
            // Fall back to the next source if one is left, otherwise report the failure
            if (adModel.getNextSourceIndex() != -1) {
                adModel.loadNextSource(StringDecoder.decode(new byte[]{}, 219), "");
            } else {
                AdItem.report(adModel.buildReportData(StringDecoder.decode(new byte[]{}, 229)), AdItem.AdEvent.LOAD_FAILED, adModel.getReportExtras());
            }
            adLoaded = false;
            return;
        }
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.myi);
        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imgParams.gravity = Gravity.CENTER;
        // Bitmaps under 150 px on either side keep their native size instead of stretching. For
        // example, 120x300 is laid out at 120x300.
        if (bwidth < 150 || bheight < 150) {
            imgParams.width = bwidth;
            imgParams.height = bheight;
        }
        // Only wide images reset the container ratio. For example, 1200x600 gives 2.0, while
        // square or tall images keep the ratio already set.
        if (bwidth > bheight) {
            mediaContainer.setRatio(bwidth * 1.0f / bheight);
        }
        mediaContainer.addView(imageView, imgParams);
        // The logo strip goes in last so it sits above the image in the bottom-right corner.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View v) {
        FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        newParams.gravity = Gravity.CENTER;
        int mediaWidth = 4;
        int mediaHeight = 3;
        float mediaRatio = mediaWidth * 1.0f / mediaHeight;
        mediaContainer.setRatio(mediaRatio);
        Logger2.debug(StringCodec.decode(new byte[]{}, 212), StringCodec.decode(new byte[]{}, 217) + mediaRatio);
        setupImageView(mediaContainer, null);

        mediaContainer.addView(v, newParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    /**
     * Static accessors let the anonymous timer and loader callbacks read these fields through the
     * outer instance.
     */
    public static TextView getCloseView(GgInterstitialView ggInterstitialView2) {
        return ggInterstitialView2.closeView;
    }

    public static AdItem getAdData(GgInterstitialView ggInterstitialView2) {
        return ggInterstitialView2.adModel;
    }
}
