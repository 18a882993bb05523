/*
 * Builds a video banner with a media frame set to a 1.6 ratio, a cover image, an ad logo container
 * and a close button. isAdValid does more than answer: it sizes the banner from adModel's screen
 * count and widens a shared overlay container from AdOverlayManager when the banner is wider.
 * closeAd restores the saved width before delegating to the superclass. Images and media views are
 * simply added into the media frame. initViews must run before isAdValid because it sets
 * closeButton and coverImage.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import ad.overlay.AdOverlayManager;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.toast.DensityUtils;
import com.bumptech.glide.Glide;
import app.security.strings.codec.impl.TextDecoder;
import app.ui.resources.ResourceIds;

public class VideoBannerView extends BannerAdView {
    private static final String logTag = StringDecoder.decode(new byte[] {  }, 115);
    private ImageView coverImage;
    private RatioFrameLayout mediaView;
    private View rootView;
    /**
     * Holds the overlay container width before isAdValid widened it. It stays 0 if the container
     * was never widened, so closeAd then leaves the container alone.
     */
    private int savedWidth;
    private ImageView closeButton;


    public VideoBannerView(@NonNull Context context, NativeAdData adObject) {
        super(context, adObject);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[] {  }, 155);
    }

    @Override
    public void initViews() {
        // Inflated without a parent and then added to this view with default layout params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.s05, null);
        addView(rootView);

        mediaView = (RatioFrameLayout) rootView.findViewById(R.id.g3o);
        closeButton = rootView.findViewById(R.id.l0p);
        LinearLayout parent = rootView.findViewById(R.id.e3q);
        coverImage = rootView.findViewById(R.id.w1k);

        // The media frame is the call-to-action target, and the e3q container is registered
        // through withAdLogoId2.
        adListener = new AdViewBinder.Builder(rootView).withCallToActionId(R.id.g3o).withAdLogoId2(R.id.e3q);
        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);



        Glide.with(getContext()).load(ResourceIds.resIdThird).into(coverImage);
        setGGLogo(parent);
        childViews.add(rootView);
        childViews.add(mediaView);
        // Tapping close runs closeAd directly, which includes the width restore.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public boolean isAdValid() {
        // Base height is 50 dp; screen count 7 gives 80 dp and 8 gives 100 dp, and width is always
        // six times the height. The close button is resized only in those two cases, to a quarter
        // or a fifth of the height, which is 20 dp either way. At density 2, case 7 gives height
        // 160 px, close button 40 px and width 960 px.
        int screenCount = adModel.getScreenCount();

        int height = DensityUtils.dp2px(getContext(), 50f);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        switch (screenCount) {
            case 7:
                height = DensityUtils.dp2px(getContext(), 80f);
                params.height = height / 4;
                closeButton.setLayoutParams(params);
                break;
            case 8:
                height = DensityUtils.dp2px(getContext(), 100f);
                params.height = height / 5;
                closeButton.setLayoutParams(params);
                break;
        }

        int width = height * 6;
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, height);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = coverImage.getLayoutParams();
        params3.width = width;
        params3.height = height;
        coverImage.setLayoutParams(params3);

        // widen the overlay container to fit the banner; closeAd restores the previous width
        ViewGroup viewGroup2 = AdOverlayManager.getInstance().getOverlayGroup(TextDecoder.decode(new byte[] {  }, 125));
        // The container is only ever widened, never narrowed. savedWidth is written only when
        // widening, so a repeat call with the same width keeps the first saved value.
        if (viewGroup2 != null) {
            ViewGroup.LayoutParams layoutParams = viewGroup2.getLayoutParams();
            if (width > layoutParams.width) {
                savedWidth = layoutParams.width;
                layoutParams.width = width;
                viewGroup2.setLayoutParams(layoutParams);
            }
        }



        return true;
    }

    @Override
    public void closeAd() {
        ViewGroup viewGroup = AdOverlayManager.getInstance().getOverlayGroup(StringDecoder.decode(new byte[] {  }, 210));
        if (viewGroup != null) {

            // The restore runs only when a positive width was recorded.
            if (savedWidth > 0) {
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();

                layoutParams.width = savedWidth;
                viewGroup.setLayoutParams(layoutParams);

            }
        }

        super.closeAd();

    }

    @Override
    public void setImageViewParams(Bitmap bmp) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bmp);

        // The width wraps the image and the height fills the frame; the view is added above any
        // existing children.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);


        mediaView.addView(imageView, lp);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        this.mediaView.addView(mediaView, lp);

    }
}
