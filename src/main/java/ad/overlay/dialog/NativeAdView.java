/*
 * Renders a native ad inside the banner ad base view, and the ad model's layout style picks one of
 * two layouts. Styles 9 to 11 get a bare frame holding the ad's icon view and a small close image.
 * Every other style inflates a text layout with headline, body, an action button and an info row
 * of title, description, advertiser and three links. initViews must run first: it stores the
 * style, builds the layout, creates the AdViewBinder builder kept in adListener and wires clicks.
 * showAd then calls isAdValid, which also sizes this view, and either calls renderAd or registers
 * the binder and calls fillAdView; media callbacks fill the media container, and closeAd recycles
 * the bitmap kept in cachedBitmap3.
 */
package ad.overlay.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import ad.overlay.ActivityBridge;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.toast.DensityUtils;
import app.imageloader.ImageLoader;
import app.assets.archive.Logger2;
import app.ui.resources.ResourceIds;
import app.text.codec.impl.strings.TextDecoder;

public class NativeAdView extends BannerAdView {
    /**
     * Root child added by whichever build method runs; the AdViewBinder builder is created around
     * it, so binder ids are looked up under it.
     */
    private ViewGroup contentContainer;
    private TextView titleText;
    private TextView bodyText;
    private RatioFrameLayout mediaContainer;
    /**
     * Only found in the text layout; handed to setGGLogo once image or media content is placed.
     */
    private LinearLayout ggLogoContainer;
    private TextView firstInfoText;
    private TextView middleInfoText;
    private TextView lastInfoText;
    private TextView permissionButton;
    private TextView privacyButton;
    private TextView developerButton;
    private TextView downloadButton;
    private ImageView closeButton;
    /**
     * Pixel height computed by isAdValid from the style's dp height and also applied as this
     * view's layout height.
     */
    public int adHeight;
    /**
     * Bitmap held by this view until closeAd recycles it; set either to the RGB_565 copy made in
     * setImageViewParams or to a bitmap delivered by the asynchronous background load.
     */
    private Bitmap cachedBitmap3;
    /**
     * Copied from the ad model in initViews before any layout is built, because buildTextLayout
     * and isAdValid branch on it.
     */
    public int layoutStyle;
    private final String lookupKey = StringDecoder.decode(new byte[]{}, 88);
    public NativeAdView(Context context, NativeAdData adObj) {
        super(context, adObj);
    }
    /**
     * Runs after the build methods, since both buttons are assigned there; the download button is
     * assigned only by the text layout, so styles 9 to 11 get no download listener.
     */
    private void bindClickListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> closeAd());
        }
        // An empty listener still makes this view clickable, so taps on its empty areas are
        // consumed here instead of reaching views behind it.
        setOnClickListener(v -> { });
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }
    }

    /**
     * The binder's call-to-action id and the icon box share one id, so the icon box becomes the
     * clickable target. With iconSize at 18dp (36px at density 2.0) the icon box is inset 18px
     * from the top left, while the 36px close image sits at the corner and overlaps it.
     */
    private void buildBitmapLayout() {
        contentContainer = new FrameLayout(getContext());
        addView(contentContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 
                FrameLayout.LayoutParams.MATCH_PARENT));
        
        adListener = new AdViewBinder.Builder(contentContainer)
                .withCallToActionId(R.id.g3o);
        
        int iconSize = DensityUtils.dipToPx(getContext(), 18f);
        
        if (adObject.getIconView() != null) {
            View iconFrame = adObject.getIconView();
            try {
                // A View can belong to only one parent, so the ad's icon view is detached from any
                // earlier container before it is added here; a failure is only printed and
                // building continues.
                ViewParent parent = iconFrame.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(iconFrame);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            
            // 创建图标容器
            FrameLayout iconBox = new FrameLayout(getContext());
            iconBox.setId(R.id.g3o);
            
            FrameLayout.LayoutParams sizeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            sizeParams.gravity = Gravity.TOP | Gravity.LEFT;
            sizeParams.topMargin = sizeParams.leftMargin = iconSize / 2;
            
            iconBox.addView(iconFrame);
            contentContainer.addView(iconBox, sizeParams);
        }
        
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(ResourceIds.resIdFirst);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        closeParams.gravity = Gravity.TOP | Gravity.LEFT;
        contentContainer.addView(closeButton, closeParams);
    }

    /**
     * Stacks layers in the order they are added: background image, then the yw0 overlay stretched
     * over it; callers add their main image or media view afterwards, so it lands on top. With a
     * bitmap the image is shown centre-cropped at once; without one, an image URL triggers an
     * asynchronous load into an empty ImageView, and with no URL a solid background color is set
     * instead.
     */
    private void setupMediaBackground(RatioFrameLayout container, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 66), TextDecoder.decode(new byte[]{}, 162));
            bgBitmap.getWidth();
            bgBitmap.getHeight();

            ImageView bgImg = createImageView(getContext(), bgBitmap);
            bgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(bgImg, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.yw0);
            container.addView(overlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            final String bgImgUrl = getImageUrl();
            if (!TextUtils.isEmpty(bgImgUrl)) {
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 154));
                final ImageView bgImg = createImageView(getContext(), null);
                FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                bgLp.gravity = Gravity.CENTER;
                container.addView(bgImg, bgLp);

                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(R.drawable.yw0);
                container.addView(overlayView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // The empty ImageView and the overlay are added before the load finishes, so the
                // layer order stays the same whenever the bitmap arrives.
                loadAd(bgImgUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A result that arrives once adModel is null is dropped without touching
                        // the views.
                        if (adModel == null) {
                            Logger2.log(StringDecoder.decode(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 134));
                            return;
                        }
                        if (bitmap != null) {
                            Logger2.debug(TextDecoder.decode(new byte[]{}, 95), TextDecoder.decode(new byte[]{}, 108));
                            // The loaded bitmap becomes the cached one, so closeAd recycles it
                            // too.
                            cachedBitmap3 = bitmap;
                            bgImg.setImageBitmap(cachedBitmap3);
                        } else {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 245));
                            // A successful load without a bitmap falls back to a solid background
                            // color, as a failed load does below.
                            container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 134)));
                        }
                    }
                    @Override
                    public void onLoadFail(String url, String errInfo) {
                        if (adModel == null) {
                            Logger2.log(StringDecoder.decode(new byte[]{}, 136), TextDecoder.decode(new byte[]{}, 162));
                            return;
                        }
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 135), TextDecoder.decode(new byte[]{}, 24) + errInfo);
                        container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 132)));
                    }
                });

            } else {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 135));
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 159)));
            }
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 125));
    }

    /**
     * Each of the three link handlers forwards the tapped view to dispatchClick with its own
     * action constant.
     */
    private void onPermissionClick(View v) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.PERMISSION, v);
    }

    private void onDeveloperClick(View v) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.DEVELOPER, v);
    }

    private void onPrivacyClick(View v) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.PRIVACY, v);
    }

    /**
     * Must run after buildTextLayout, because every id it finds belongs to the inflated text
     * layout. An empty title returns before the info container is made visible, leaving it as the
     * layout defines it. Any exception, such as a missing view, is caught and logged, so the ad
     * still shows without the info row.
     */
    private void fillTextFields() {
        try {
            String adTitle = adObject.getTitle();

            if (TextUtils.isEmpty(adTitle)) {
                Logger2.log(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 202));
                return;
            }

            final RelativeLayout infoContainer = findViewById(R.id.x4f);
            firstInfoText = findViewById(R.id.onx);
            middleInfoText = findViewById(R.id.zew);
            lastInfoText = findViewById(R.id.nw);
            permissionButton = findViewById(R.id.vms);
            privacyButton = findViewById(R.id.xdb);
            developerButton = findViewById(R.id.gdf);

            // Shown only once a non-empty title is known.
            infoContainer.setVisibility(View.VISIBLE);

            String adDesc = adObject.getDescription();

            String appAuthor = adObject.getAdvertiser();

            firstInfoText.setText(adTitle);
            middleInfoText.setText(adDesc);
            lastInfoText.setText(appAuthor);

            Logger2.log(TextDecoder.decode(new byte[]{}, 237), TextDecoder.decode(new byte[]{}, 121) + adTitle + TextDecoder.decode(new byte[]{}, 43) + adDesc + TextDecoder.decode(new byte[]{}, 94) + appAuthor);

            permissionButton.setText(StringDecoder.decode(new byte[]{}, 236));
            permissionButton.setOnClickListener(this::onPermissionClick);

            privacyButton.setText(TextDecoder.decode(new byte[]{}, 32));
            privacyButton.setOnClickListener(this::onPrivacyClick);

            developerButton.setText(TextDecoder.decode(new byte[]{}, 188));
            developerButton.setOnClickListener(this::onDeveloperClick);

        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 201) + t);
        }
    }

    /**
     * Inflating with a null root discards the XML root's layout params, so explicit MATCH_PARENT
     * params (-1, -1) are supplied when adding.
     */
    private void buildTextLayout() {
        addView(contentContainer = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.kaa, null),
                new FrameLayout.LayoutParams(-1, -1));

        titleText = findViewById(R.id.i6a);
        bodyText = findViewById(R.id.eg4);
        closeButton = findViewById(R.id.aqr);
        // Moves the close button to the end of its parent's child order so it draws above its
        // siblings.
        closeButton.bringToFront();
        ggLogoContainer = findViewById(R.id.e3q);
        mediaContainer = findViewById(R.id.g3o);
        View actionBtnFrame = findViewById(R.id.s5j);
        // Here the call-to-action id is the media container's id, and the ad logo id is the logo
        // container.
        adListener = new AdViewBinder.Builder(contentContainer)
                .withCallToActionId(R.id.g3o)
                .withAdLogoId2(R.id.e3q);

        // Default button text, replaced by the ad's own call to action when that is non-empty.
        String actionTitle = TextDecoder.decode(new byte[]{}, 184);
        if (!TextUtils.isEmpty(adObject.getCallToAction())) {
            actionTitle = adObject.getCallToAction();
        }

        if (!TextUtils.isEmpty(adObject.getHeadline())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(adObject.getHeadline());
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(adObject.getBody())) {
            bodyText.setVisibility(View.VISIBLE);
            bodyText.setText(adObject.getBody());
        } else {
            bodyText.setVisibility(View.GONE);
        }

        // Runs after the visibility choice above, so an empty headline ends with the title visible
        // showing fallback text rather than hidden.
        if (TextUtils.isEmpty(adObject.getHeadline())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(TextDecoder.decode(new byte[]{}, 137));
        }

        ViewGroup.LayoutParams actionBtnParams = actionBtnFrame.getLayoutParams();
        // Style 4 uses the bc8 button and a full-width (MATCH_PARENT, -1) action frame; other
        // styles use v2i and wrap content (-2). The chosen button id is also registered as the
        // binder's main image id.
        if (layoutStyle == 4) {
            downloadButton = findViewById(R.id.bc8);
            adListener.withMainImageId(R.id.bc8);
            actionBtnParams.width = -1;
        } else {
            downloadButton = findViewById(R.id.v2i);
            adListener.withMainImageId(R.id.v2i);
            actionBtnParams.width = -2;
        }

        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setText(actionTitle);
        actionBtnFrame.setLayoutParams(actionBtnParams);

        String format = adModel.getAdType();

        // For one specific ad type the close button is moved to the right edge; the cast requires
        // its parent to be a RelativeLayout.
        if (!TextUtils.isEmpty(format) && StringDecoder.decode(new byte[]{}, 86).equals(format)) {
            ((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }
    }

    /**
     * Recycles the cached bitmap after the base close, and clears the field so a later close skips
     * it; the isRecycled check avoids recycling twice.
     */
    @Override
    public void closeAd() {
        super.closeAd();
        if (cachedBitmap3 != null && !cachedBitmap3.isRecycled()) {
            cachedBitmap3.recycle();
            cachedBitmap3 = null;
        }
    }

    /**
     * This fixed key is what showAd passes to fillAdView.
     */
    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 58);
    }

    /**
     * Styles 9, 10 and 11 build the bitmap layout; every other value builds the text layout and
     * fills its info row.
     */
    @Override
    public void initViews() {
        int layoutId = adModel.getLayoutStyle();
        layoutStyle = layoutId;
        switch (layoutId) {
            case 9:
            case 10:
            case 11:
                buildBitmapLayout();
                break;
            default:
                buildTextLayout();
                fillTextFields();
        }
        // Adds this view itself to the inherited childViews list.
        childViews.add(this);
        bindClickListeners();
    }

    /**
     * Returns early when there is no download button, which is always the case for styles 9 to 11.
     * Otherwise it pulses the button's X and Y scale from 1.0 down to 0.8 and back within 1000ms,
     * repeating without end. The set is kept in the inherited animator field.
     */
    @Override
    public void fillAdView(ActivityBridge host, String adKey) {
        super.fillAdView(host, adKey);

        if (downloadButton == null) {
            return;
        }
        animator = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(downloadButton, StringDecoder.decode(new byte[]{}, 51), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(downloadButton, TextDecoder.decode(new byte[]{}, 208), 1.0f, 0.8f, 1.0f);
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.play(scaleXAnim).with(scaleYAnim);
        animator.start();
    }

    /**
     * Sets heights for the chosen style, applies them and reports whether the style is a text one.
     * Text styles 1 to 4 and the default return true and adjust line counts; styles 9 to 11 return
     * false and never touch bodyText or titleText, which their layout never assigns. Example:
     * style 3 gives 120dp, which is 240px at density 2.0; style 11 keeps the 100dp start value.
     */
    @Override
    public boolean isAdValid() {
        boolean ready = false;

        int targetHeight = 100;
        switch (layoutStyle) {
            case 1:
                bodyText.setLines(2);
                targetHeight = 80;
                ready = true;
                break;
            case 2:
                bodyText.setLines(2);
                ready = true;
                break;
            case 3:
                bodyText.setLines(3);
                targetHeight = 120;
                ready = true;
                break;
            case 4:
                bodyText.setLines(3);
                targetHeight = 150;
                ready = true;
                break;
            case 9:
                targetHeight = 50;
                break;
            case 10:
                targetHeight = 80;
                break;
            case 11:
                break;
            default:
                titleText.setLines(1);
                bodyText.setLines(1);
                ready = true;
                targetHeight = 50;
        }

        adHeight = DensityUtils.dipToPx(getContext(), targetHeight);

        // Applied on every call, whatever is returned, so calling this in showAd also resizes the
        // view.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
        return ready;
    }

    /**
     * Only works in the text layout, where mediaContainer exists. The container's ratio follows
     * the bitmap, so a 1200 by 600 image gives 2.0. A mutable RGB_565 copy becomes the cached
     * bitmap and the background; the original bitmap is shown on top of it.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.myi);

        float ratio = ((float) bitmap.getWidth()) / bitmap.getHeight();
        mediaContainer.setRatio(ratio);

        FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgLp.gravity = Gravity.CENTER;
        Bitmap bgCopy = bitmap.copy(Bitmap.Config.RGB_565, true);

        cachedBitmap3 = bgCopy;
        setupMediaBackground(mediaContainer, bgCopy);

        // Added after setupMediaBackground, so the main image sits above the background and
        // overlay layers.
        mediaContainer.addView(imageView, imgLp);

        int childCount = mediaContainer.getChildCount();
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 151) + childCount);

        setGGLogo(ggLogoContainer);
    }

    /**
     * Uses a fixed 1.6 ratio. The media view is centered with a 4dp right margin and added after
     * the background layers. A null background bitmap from the ad object sends
     * setupMediaBackground down the URL or solid color path.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.setRatio(1.6f);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtils.dipToPx(getContext(), 4.0f);
        lp.gravity = Gravity.CENTER;
        setupMediaBackground(mediaContainer, adObject.getBackgroundBitmap());

        mediaContainer.addView(mediaView, lp);

        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 112));
        setGGLogo(ggLogoContainer);
    }

    /**
     * A view that already has a parent is not shown again: the call is logged, an event is
     * reported and it returns. Otherwise text styles, for which isAdValid returns true, go to
     * renderAd. Styles 9 to 11 mark the ad loaded, register the binder built during layout when
     * one exists, and call fillAdView with getAdType's key.
     */
    @Override
    public void showAd(ActivityBridge host) {
        if (getParent() != null) {
            Logger2.log(TextDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 229) + this);
            adModel.reportEvent(TextDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 24), "", "");
            return;
        }
        if (isAdValid()) {
            renderAd(host);
        } else {
            adLoaded = true;
            if (adListener != null) {
                registerView(adListener.build());
            }
            fillAdView(host, getAdType());
        }
    }
}
