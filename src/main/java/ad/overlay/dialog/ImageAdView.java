/*
 * Builds a bottom-anchored banner ad from an inflated layout: initViews finds the views, registers
 * them with an AdViewBinder builder and sets title, button and bottom texts. setImageViewParams or
 * setMediaViewParams then fill the media container through fillMediaContainer, which stacks a
 * background image and the R.drawable.yw0 overlay beneath the ad's icon or media view. fillAdView
 * starts an endlessly repeating shake on the download button. The background bitmap is held in
 * backgroundBitmap so that closeAd can recycle it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import app.toast.DensityUtils;
import app.imageloader.ImageLoader;
import app.assets.archive.Logger2;
import ad.overlay.ActivityBridge;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import ad.text.codec.strings.decode.TextDecoder;

public class ImageAdView extends BannerAdView {

    private static final String AD_TYPE = StringDecoder.decode(new byte[]{}, 114);

    private ViewGroup rootView;
    private RelativeLayout overlayLayout;
    private TextView downloadButton;
    private LinearLayout ggLogoLayout;
    private RatioFrameLayout mediaContainer;
    private Bitmap backgroundBitmap;
    /**
     * Static, so every instance shares it; it sets both the view's height in isAdValid and the
     * media container's width in initViews.
     */
    private static int imageHeightDp = 100;

    public ImageAdView(@NonNull Context context, NativeAdData adModel) {
        super(context, adModel);
    }

    // Puts the background image and its overlay into the container; without a bitmap the image is loaded from the ad's URL.
    private void fillMediaContainer(FrameLayout container, Bitmap mediaBitmap) {
        if (mediaBitmap != null) {
            ImageView backgroundImage = createImageView(getContext(), mediaBitmap);
            container.addView(backgroundImage, new FrameLayout.LayoutParams(-1, -1));
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.yw0);
            container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            final String imageUrl = getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 60)));
            } else {
                // Both image views are attached at once with no image; the bitmap arrives later in
                // the callback.
                final ImageView backgroundImage = createImageView(getContext(), null);
                container.addView(backgroundImage, new FrameLayout.LayoutParams(-1, -1));
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.yw0);
                container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                loadAd(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String source, Bitmap bitmap) {
                        // If the ad model field is null by the time loading ends, the callback
                        // only logs and leaves the container unchanged.
                        if (adModel == null) {
                            Logger2.log(TextDecoder.decode(new byte[]{}, 226), TextDecoder.decode(new byte[]{}, 109));
                        } else {
                            if (bitmap == null) {
                                Logger2.debug(TextDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 38));
                                container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 148)));
                                return;
                            }
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 160), TextDecoder.decode(new byte[]{}, 154));
                            // Storing the loaded bitmap lets closeAd recycle it along with bitmaps
                            // copied in setImageViewParams.
                            backgroundBitmap = bitmap;
                            backgroundImage.setImageBitmap(backgroundBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String source, String failReason) {
                        if (adModel == null) {
                            Logger2.log(StringDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 104));
                        } else {
                            Logger2.debug(TextDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 196) + failReason);
                            container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 156)));
                        }
                    }
                });
            }
        }
        Logger2.debug(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{}, 9));
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The null and isRecycled checks make repeated closeAd calls harmless, and clearing the
        // field stops later code from using a recycled bitmap.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 72);
    }

    @Override
    public void initViews() {
        // Inflated with no parent, so the layout params it gets come from the addView call below:
        // full width, wrapped height, pinned to the bottom.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.eth, null);
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLayoutParams.gravity = Gravity.BOTTOM;
        addView(rootView, rootLayoutParams);
        overlayLayout = (RelativeLayout) findViewById(R.id.r81);
        downloadButton = (TextView) findViewById(R.id.v2i);
        TextView titleTextView = (TextView) findViewById(R.id.yc);
        TextView ggLogoTextView = (TextView) findViewById(R.id.ppu);
        mediaContainer = (RatioFrameLayout) findViewById(R.id.g3o);
        ImageView closeButton = (ImageView) findViewById(R.id.l0p);
        // Created in code rather than the layout and given R.id.e3q so the binder's second logo id
        // can resolve it; it sits at the bottom-right of the overlay and is filled later by
        // setGGLogo.
        ggLogoLayout = new LinearLayout(getContext());
        ggLogoLayout.setOrientation(LinearLayout.HORIZONTAL);
        ggLogoLayout.setId(R.id.e3q);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        overlayLayout.addView(ggLogoLayout, logoLayoutParams);
        adListener = new AdViewBinder.Builder(rootView)
                .withMainImageId(R.id.v2i)
                .withCallToActionId(R.id.g3o)
                .withAdLogoId2(R.id.e3q)
                .withTextId(R.id.yc)
                .withAdLogoId(R.id.ppu);
        ViewGroup.LayoutParams mediaLayoutParams = mediaContainer.getLayoutParams();
        // Width is 16/9 of the pixel height, using integer division; at a density of 2, 100dp is
        // 200px, giving 3200 / 9 = 355px.
        mediaLayoutParams.width = (16 * DensityUtils.dpToPx(getContext(), imageHeightDp)) / 9;
        mediaContainer.setLayoutParams(mediaLayoutParams);
        childViews.add(overlayLayout);
        childViews.add(mediaContainer);
        childViews.add(downloadButton);
        childViews.add(titleTextView);
        // Empty bottom text hides the label with INVISIBLE, so it still keeps its space in the
        // layout.
        String ggLogo = TextUtils.isEmpty(adObject.getBottomText()) ? "" : adObject.getBottomText();
        if (!TextUtils.isEmpty(ggLogo)) {
            ggLogoTextView.setText(ggLogo);
        } else {
            ggLogoTextView.setVisibility(INVISIBLE);
        }
        String adButtonText = adObject.getButtonText();
        if (!TextUtils.isEmpty(adButtonText)) {
            downloadButton.setText(adButtonText);
        } else {
            downloadButton.setText(TextDecoder.decode(new byte[]{}, 237));
        }
        String adTitle = "";
        if (!TextUtils.isEmpty(adObject.getTitle())) {
            adTitle = adObject.getTitle();
        }
        titleTextView.setText(TextUtils.isEmpty(adTitle) ? StringDecoder.decode(new byte[]{}, 187) : adTitle);
        // An empty listener still marks this view clickable, so taps on the ad area are taken here
        // instead of passing to views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Must run after downloadButton is assigned above, because the listener changes that
        // view's text.
        setDownloadListener(downloadButton);
    }

    @Override
    public void fillAdView(ActivityBridge context, String closeText) {
        // downloadButton is set in initViews, so this assumes initViews has already run.
        super.fillAdView(context, closeText);
        AnimatorSet animatorSet = new AnimatorSet();
        // The 13 keyframes swing a float property, whose name is decoded at runtime, between 15
        // and -15 three times before returning to 0.
        ObjectAnimator downloadButtonAnim = ObjectAnimator.ofFloat(downloadButton, TextDecoder.decode(new byte[]{}, 20), 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f);
        downloadButtonAnim.setRepeatCount(ValueAnimator.INFINITE);
        // setDuration on the set is applied to its child animator, so each 13-keyframe cycle lasts
        // 1000 ms and then repeats without end.
        animatorSet.setDuration(1000);
        animatorSet.play(downloadButtonAnim);
        // Stored in the inherited animator field so the base class can reach the running
        // animation.
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public boolean isAdValid() {
        // Besides reporting validity, this fixes the view's height at imageHeightDp; the result is
        // true in every case.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), imageHeightDp)));
        return true;
    }

    @Override
    public void setDownloadListener(final TextView buttonTextView) {
        // Each callback changes the label only when the ad supplies its own button text and a
        // button view was passed in.
        adObject.setDownloadListener(new AdClickTypes.DownloadListener2() {

            @Override
            public void onDownloadFinished(int progress, String fileName) {
                if (!TextUtils.isEmpty(adObject.getButtonText()) && buttonTextView != null) {
                    // On download completion the ad's original button text is restored.
                    buttonTextView.setText(adObject.getButtonText());
                }
            }

            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(adObject.getButtonText()) && buttonTextView != null) {
                    buttonTextView.setText(StringDecoder.decode(new byte[]{}, 107));
                }
            }

            @Override
            public void onFinished() {
                if (!TextUtils.isEmpty(adObject.getButtonText()) && buttonTextView != null) {
                    buttonTextView.setText(TextDecoder.decode(new byte[]{}, 129));
                }
            }

            @Override
            public void onFailed(int reason, String message) {

            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap iconBitmap) {
        ImageView iconImageView = new ImageView(getContext());
        iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconImageView.setImageBitmap(iconBitmap);
        iconImageView.setId(R.id.myi);
        // The icon keeps its native size only when it is square and a side is under 150 px. For
        // example, 100x100 is drawn at 100x100 and centred, while 200x200 or 120x80 fills the
        // container.
        int mediaWidth = iconBitmap.getWidth();
        int mediaHeight = iconBitmap.getHeight();
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        iconLayoutParams.gravity = Gravity.CENTER;
        if (!(mediaWidth != mediaHeight || (mediaWidth >= 150 && mediaHeight >= 150))) {
            iconLayoutParams.width = mediaWidth;
            iconLayoutParams.height = mediaHeight;
        }
        // The mutable RGB_565 copy becomes the background and is recycled in closeAd. If
        // Bitmap.copy returns null, fillMediaContainer falls back to loading the image URL.
        backgroundBitmap = iconBitmap.copy(Bitmap.Config.RGB_565, true);
        fillMediaContainer(mediaContainer, backgroundBitmap);
        // Added after fillMediaContainer so the icon is drawn above the background and overlay.
        mediaContainer.addView(iconImageView, iconLayoutParams);
        setGGLogo(ggLogoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The ad's own media bitmap is passed through without being stored in backgroundBitmap, so
        // closeAd does not recycle it. Only a bitmap fetched from the URL is kept.
        fillMediaContainer(mediaContainer, adObject.getMediaBitmap());
        // Added after the background layers so the media view stays on top of them.
        mediaContainer.addView(mediaView, mediaLayoutParams);
        setGGLogo(ggLogoLayout);
    }
}
