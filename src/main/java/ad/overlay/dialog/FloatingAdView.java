/*
 * Builds a floating ad card on top of BannerAdView. initViews creates a root frame with a media
 * area and a horizontal info strip, registers their ids with an AdViewBinder and applies an
 * opacity value from the ad model. isAdValid then reads position and size values from the model,
 * converts them to on-screen pixels for most categories, places the media area, info strip and a
 * close icon in the root, and sets this view's own layout params. setImageViewParams and
 * setMediaViewParams put the creative into the media area, so initViews must run before them. Taps
 * on the strip's text labels are routed by label to close, download or detail actions on adObject.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.manager.AdSdkManager;
import app.assets.archive.DeviceInfo;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import app.toast.DensityUtils;
import ad.overlay.AdItem;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.text.codec.impl.internal.TextDecoder;
import app.ui.resources.ResourceIds;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

public class FloatingAdView extends BannerAdView {
    private static final String tag = StringDecoder.decode(new byte[]{}, 0);
    private FrameLayout rootLayout;
    private RatioFrameLayout mediaView;
    private LinearLayout infoLayout;
    /**
     * Set from the computed alpha: true at 0.5 or above, false below. It stays true when the model
     * gives no opacity value.
     */
    private boolean opaque = true;

    public FloatingAdView(@NonNull Context context, @NonNull NativeAdData adModel) {
        super(context, adModel);
    }

    /**
     * Compares the tapped TextView's label with two accepted labels per action and checks close,
     * then download, then detail. A label that matches none of them does nothing. The label views
     * created in setGGLogo2 attach this handler.
     */
    private void onActionClicked(View view) {
        String actionText = ((TextView) view).getText().toString();
        if (StringDecoder.decode(new byte[]{}, 114).equals(actionText) || StringDecoder.decode(new byte[]{}, 208).equals(actionText)) {
            handleCloseClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 131).equals(actionText) || TextDecoder.decode(new byte[]{}, 149).equals(actionText)) {
            handleDownloadClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 232).equals(actionText) || StringDecoder.decode(new byte[]{}, 62).equals(actionText)) {
            handleDetailClick(view);
        }
    }

    /**
     * Each of these three handlers passes the tapped view, with its action, to
     * adObject.dispatchClick.
     */
    private void handleCloseClick(View view) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.CLOSE, view);
    }

    private void handleDownloadClick(View view) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.DOWNLOAD, view);
    }

    private void handleDetailClick(View view) {
        adObject.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.DETAIL, view);
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 161);
    }

    @Override
    public void initViews() {
        // mediaView and infoLayout are only created and given ids here. They are attached to
        // rootLayout later, in isAdValid.
        this.rootLayout = new FrameLayout(getContext());
        this.mediaView = new RatioFrameLayout(getContext());
        this.infoLayout = new LinearLayout(getContext());
        this.infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.rootLayout.setId(R.id.r81);
        this.mediaView.setId(R.id.g3o);
        this.infoLayout.setId(R.id.e3q);
        addView(this.rootLayout);
        childViews.add(this.rootLayout);

        // The binder is given the media area's id as the call-to-action and the info strip's id as
        // the logo. Both are looked up under rootLayout.
        adListener = new AdViewBinder.Builder(this.rootLayout)
                .withCallToActionId(R.id.g3o)
                .withAdLogoId2(R.id.e3q);

        // The model value is read as a percentage. For example, "40" gives alpha 0.4, which sets
        // opaque to false, and "0" is treated as fully opaque. A non-numeric value throws, is
        // caught here, and leaves alpha and opaque unchanged.
        try { // Get opacity from adModel
            String opacity = adModel.getValue(TextDecoder.decode(new byte[]{}, 27));
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 5), TextDecoder.decode(new byte[]{}, 155) + opacity);
            if (opacity != null && !opacity.isEmpty()) {
                float alpha = Float.parseFloat(opacity) / 100; //convert opacity to alpha
                if (alpha == 0) {
                    alpha = 1.0f;
                }
                if (alpha >= 0.5) {
                    opaque = true;
                } else {
                    opaque = false;
                }
                this.setAlpha(alpha); // Set the alpha
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdValid() {
        // Integer.parseInt throws NumberFormatException when a value is missing or non-numeric.
        // Nothing in this method catches it. For the two excluded categories below, all four
        // numbers are used as they are, as pixel sizes and offsets.
        int posX = Integer.parseInt(adModel.getValue(StringDecoder.decode(new byte[]{}, 6)));
        int posY = Integer.parseInt(adModel.getValue(TextDecoder.decode(new byte[]{}, 192)));
        int sizeW = Integer.parseInt(adModel.getValue(TextDecoder.decode(new byte[]{}, 239)));
        int sizeH = Integer.parseInt(adModel.getValue(StringDecoder.decode(new byte[]{}, 97)));

        // The 2dp margin surrounds the card on every side. The close icon is a 15dp square.
        int margin = DensityUtils.dpToPx(getContext(), 2);
        int closeIconWidth = DensityUtils.dpToPx(getContext(), 15);
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 157) + posX + StringDecoder.decode(new byte[]{}, 55) + posY + StringDecoder.decode(new byte[]{}, 149) + sizeW + TextDecoder.decode(new byte[]{}, 34) + sizeH);

        if (adModel != null && !TextUtils.equals(adModel.getCategory(), StringDecoder.decode(new byte[]{}, 30))
                && !TextUtils.equals(adModel.getCategory(), TextDecoder.decode(new byte[]{}, 105))) {

            // Width goes from dp to px, minus both margins, and height follows from width at a 6:5
            // ratio. The sizeH read from the model is discarded here. Example at density 2: sizeW
            // 100 gives 200 − 8 = 192, and sizeH is 230 − 8 = 222.
            sizeW = DensityUtils.dpToPx(getContext(), sizeW);
            sizeW -= margin * 2;
            sizeH = (int) (sizeW * 6.0f / 5.0f);
            sizeH -= margin * 2;

            // Ensure the view is within the screen
            IntPair screenSize = DeviceInfo.getRealScreenSize(AdSdkManager.getManager().getContext());
            // getFirst is used as the width and getSecond as the height of the real screen size.
            // That size is taken from the SDK manager's context, not from this view's context.
            int screenWidth = screenSize.getFirst();
            int screenHeight = screenSize.getSecond();

            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 67) + screenWidth + StringDecoder.decode(new byte[]{}, 247) + screenHeight);

            // posX and posY are percentages that place the card's centre. Example: screenWidth
            // 1080, posX 50, sizeW 192 gives a left edge of 540 − 96 = 444.
            float fNewLeft = (float) (sizeW) / 2;
            float fOldLeft = (float) (screenWidth) / 100 * posX;
            posX = (int) (fOldLeft - fNewLeft);
            fNewLeft = (float) (sizeH) / 2;
            fOldLeft = (float) (screenHeight) / 100 * posY;
            posY = (int) (fOldLeft - fNewLeft);

            // Clamps the card inside the screen. If the card is wider or taller than the screen,
            // the upper bound is negative and the offset becomes negative.
            if (posX < 0) posX = 0;
            else if (posX > (screenWidth - sizeW)) posX = screenWidth - sizeW;
            if (posY < 0) posY = 0;
            else if (posY > (screenHeight - sizeH)) posY = screenHeight - sizeH;
        }

        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 55), TextDecoder.decode(new byte[]{}, 211) + posX + StringDecoder.decode(new byte[]{}, 145) + posY + StringDecoder.decode(new byte[]{}, 125) + sizeW + TextDecoder.decode(new byte[]{}, 23) + sizeH);
        FrameLayout.LayoutParams rootLP = new FrameLayout.LayoutParams(sizeW, sizeH);
        rootLP.gravity = Gravity.CENTER;
        rootLP.setMargins(margin, margin, margin, margin);

        // FrameLayout draws later children on top. So the media area is added first, and the info
        // strip and close icon stay visible above it. A second call would add already-parented
        // views again, and Android throws IllegalStateException for that.
        rootLayout.addView(mediaView);
        FrameLayout.LayoutParams infoLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only vertical gravity is given, so the strip sits at the bottom, on the start side.
        infoLP.gravity = Gravity.BOTTOM;
        rootLayout.addView(this.infoLayout, infoLP);
        this.setGGLogo2(infoLayout);
        // Add close icon
        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(ResourceIds.resIdFirst);
        FrameLayout.LayoutParams closeIconLP = new FrameLayout.LayoutParams(closeIconWidth, closeIconWidth);
        closeIconLP.gravity = Gravity.TOP | Gravity.RIGHT;
        closeIconLP.setMargins(margin, margin, margin, margin);
        rootLayout.addView(closeIcon, closeIconLP);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatingAdView.this.closeAd();
            }
        });
        // The outer size is the card plus a margin on each side. The card is positioned by top and
        // left margins, which only a parent that honours FrameLayout margins applies.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizeW + margin * 2, sizeH + margin * 2);
        layoutParams.topMargin = posY;
        layoutParams.leftMargin = posX;
        this.setLayoutParams(layoutParams);
        this.setBackgroundColor(Color.WHITE);
        // Every path that does not throw returns true.
        return true;
    }

    public void setGGLogo2(LinearLayout infoLayout) {
        try {
            // Nothing is added when the lower-cased platform name contains a given substring, or
            // when adObject is null. With a title, the strip gets a column of action labels
            // followed by the title. Without one, it gets an icon or placeholder, then the brand
            // if there is one.
            if (adModel != null && adModel.getPlatformName().toLowerCase().contains(TextDecoder.decode(new byte[]{}, 23))) {
                return;
            }
            if (adObject == null) return;
            boolean noTitle = TextUtils.isEmpty(adObject.getTitle());
            String brand = adObject.getBrand();
            boolean hasBrand = !TextUtils.isEmpty(brand);
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 214) + noTitle);
            if (!noTitle) {
                LinearLayout verLinear = new LinearLayout(getContext());
                verLinear.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams verLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                String deviceKey = com.velraria.info.DeviceInfo.getDeviceKey();
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 133) + deviceKey);
                String[] titles = {};
                // The label list is filled only when a device key is present and contains a given
                // substring. That keeps deviceKey non-null inside the loop below.
                if (!TextUtils.isEmpty(deviceKey) && deviceKey.contains(StringDecoder.decode(new byte[]{}, 163))) {
                    titles = new String[]{};
                }

                // Each label becomes a tappable TextView that goes through onActionClicked. Labels
                // after the first get a 3dp top gap unless they equal one specific label. Text is
                // 8sp when the device key contains a given substring, and 10sp otherwise.
                for (int i = 0; i < titles.length; i++) {
                    TextView backgroundTextView = new TextView(getContext());
                    backgroundTextView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 95)));
                    backgroundTextView.setText(titles[i]);
                    backgroundTextView.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    backgroundTextView.setGravity(Gravity.CENTER);
                    backgroundTextView.setTextColor(Color.WHITE);
                    backgroundTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceKey.contains(StringDecoder.decode(new byte[]{}, 57)) ? 8 : 10);
                    backgroundTextView.setSingleLine(true);
                    LinearLayout.LayoutParams btviewLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i > 0 && !titles[i].equals(TextDecoder.decode(new byte[]{}, 46))) {
                        btviewLP.topMargin = DensityUtils.dpToPx(getContext(), 3);
                    }
                    verLinear.addView(backgroundTextView, btviewLP);
                    backgroundTextView.setOnClickListener((view) -> onActionClicked(view));
                }


                TextView btView = new TextView(getContext());

                // The brand view in the other branch reuses this id. Only one branch runs per
                // call, so the id appears once per column.
                btView.setId(R.id.lup);
                btView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 134)));
                btView.setText(adObject.getTitle());
                btView.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                btView.setGravity(Gravity.CENTER);
                btView.setTextColor(Color.WHITE);
                btView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                btView.setSingleLine(true);
                LinearLayout.LayoutParams btLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btLP.topMargin = DensityUtils.dpToPx(getContext(), 3);
                verLinear.addView(btView, btLP);

                // The column is attached only after all its children are built. If an exception is
                // caught, infoLayout gets nothing from this call.
                infoLayout.addView(verLinear, verLP);
            } else {
                LinearLayout verLinear = new LinearLayout(getContext());
                verLinear.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams verLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int infoHeight = DensityUtils.dpToPx(getContext(), 15);

                if (adObject.getImageBitmap() != null) {
                    ImageView imageView = new ImageView(getContext());
                    // Keeps the bitmap's aspect ratio at a fixed 15dp height. Example: a 300×100
                    // bitmap with infoHeight 30px gives 3.0 × 30 = 90px.
                    int imageViewWidth = (int) ((((float) adObject.getImageBitmap().getWidth()) / adObject.getImageBitmap().getHeight()) * infoHeight);
                    imageView.setImageBitmap(adObject.getImageBitmap());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth, infoHeight));
                    imageView.setId(R.id.dj3);
                    verLinear.addView(imageView);
                } else {
                    // This is a fixed 30dp by 15dp placeholder used when there is no bitmap. It
                    // takes the same id as the image, so either one is found under that id.
                    TextView imgBg = new TextView(getContext());
                    imgBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 78)));
                    imgBg.setText(TextDecoder.decode(new byte[]{}, 166));
                    imgBg.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    imgBg.setGravity(Gravity.CENTER);
                    imgBg.setTextColor(Color.WHITE);
                    imgBg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    imgBg.setSingleLine(true);
                    imgBg.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 30), infoHeight));

                    imgBg.setId(R.id.dj3);
                    verLinear.addView(imgBg);
                }

                if (hasBrand) {
                    TextView brandTV = new TextView(getContext());
                    brandTV.setId(R.id.lup);
                    brandTV.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 135)));
                    brandTV.setText(brand);
                    brandTV.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    brandTV.setGravity(Gravity.CENTER);
                    brandTV.setTextColor(Color.WHITE);
                    brandTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    brandTV.setSingleLine(true);
                    LinearLayout.LayoutParams btLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    btLP.topMargin = DensityUtils.dpToPx(getContext(), 3);
                    verLinear.addView(brandTV, btLP);
                }

                infoLayout.addView(verLinear, verLP);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 116) + ex);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the bitmap to fit inside the full-size media area without cropping or
        // distortion. Each call adds another ImageView.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The parameter shadows the field. this.mediaView is the container, and the supplied view
        // fills it.
        this.mediaView.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }
}
