/*
 * Builds a native ad banner from an ad object. initViews inflates a content layout with a media
 * frame and an icon, inflates a separate bottom layout with headline, ad logo, title and cover
 * views, fills in the text, and registers each view id on an AdViewBinder builder. When a bitmap
 * is supplied, setImageViewParams shows it on the cover and stacks a cropped RGB_565 copy, a fixed
 * overlay drawable and a centered copy of the image in the media frame. A supplied media view
 * instead fills the frame while Glide loads the cover URL. closeAd recycles the bitmap kept in
 * backgroundBitmap, and initViews must run before the set*Params methods because they use
 * mediaView and coverImage.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.imageloader.ImageLoader;
import app.assets.archive.Logger2;
import com.bumptech.glide.Glide;
import app.security.strings.codec.impl.TextDecoder;

public class NativeAdView2 extends BannerAdView {
    private static final String logTag = NativeAdView2.class.getSimpleName();


    private View contentView;
    /**
     * Holds either the copy made in setImageViewParams or the bitmap delivered by the image
     * loader; closeAd recycles whichever one is held.
     */
    private Bitmap backgroundBitmap;

    /**
     * This is the same view whose id is registered as the call-to-action target.
     */
    private RatioFrameLayout mediaView;
    /**
     * This layout is never added to this view here; callers reach it only through getBottomView.
     */
    private RelativeLayout bottomView;
    private ImageView iconImage;
    private ImageView coverImage;
    private View.OnClickListener clickListener;

    public NativeAdView2(@NonNull Context context, NativeAdData adObject) {
        super(context, adObject);
    }

    /**
     * With a bitmap, stacks a center-cropped copy and then the yw0 drawable stretched over it.
     * Without one, it puts the same overlay over an empty image view and fills it asynchronously
     * from getImageUrl(). With no URL it only paints a solid background color.
     */
    private void setupMediaViews(final RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {

            bitmap.getWidth();
            bitmap.getHeight();

            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);




            // This is added first so the overlay and any image added later by the caller are drawn
            // on top of it.
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


            final ImageView imageView1 = new ImageView(getContext());
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView1.setImageResource(R.drawable.yw0);
            container.addView(imageView1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Starts empty and receives its bitmap only in onLoadSuccess, so until then only
                // the overlay shows.
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(imageView, layoutParams);

                final ImageView imageView1 = new ImageView(getContext());
                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView1.setImageResource(R.drawable.yw0);
                container.addView(imageView1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


                loadAd(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String path, Bitmap bitmap) {
                        // When adModel is null, both callbacks only log and leave the views
                        // untouched.
                        if (adModel == null) {
                            Logger2.log(TextDecoder.decode(new byte[] {  }, 204),
                                    TextDecoder.decode(new byte[] {  }, 116));
                            return;
                        }
                        // A successful load with no bitmap is handled like a failure, with a solid
                        // background color.
                        if (bitmap == null) {
                            Logger2.debug(logTag, StringDecoder.decode(new byte[] {  }, 13));
                            container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[] {  }, 49)));
                            return;
                        }
                        // Keeping the loaded bitmap here means closeAd recycles it as well.
                        backgroundBitmap = bitmap;

                        Logger2.debug(logTag, StringDecoder.decode(new byte[] {  }, 31));


                        imageView.setImageBitmap(backgroundBitmap);
                    }

                    @Override
                    public void onLoadFail(String reason, String message) {
                        if (adModel == null) {
                            Logger2.log(TextDecoder.decode(new byte[] {  }, 39),
                                    TextDecoder.decode(new byte[] {  }, 228));
                            return;
                        }
                        Logger2.debug(logTag, StringDecoder.decode(new byte[] {  }, 55) + message);
                        container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[] {  }, 57)));
                    }
                });
            } else {

                // No bitmap and no URL leaves just a background color behind the frame.
                container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[] {  }, 235)));
            }

        }
        Logger2.debug(logTag, StringDecoder.decode(new byte[] {  }, 232));
    }

    @Override
    public void closeAd() {
        // adModel is read before super.closeAd, so it must be non-null when closeAd is called.
        Logger2.log(logTag, TextDecoder.decode(new byte[] {  }, 90) + adModel.getAdId());
        super.closeAd();
        // Recycling happens after the superclass close, and nulling the field makes a repeated
        // closeAd skip the recycle.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[] {  }, 232);
    }

    @Override
    public void initViews() {
        // Inflated without a parent and only attached to this view at the end of the method.
        contentView = View.inflate(getContext(), R.layout.s0f, null);
        // The call-to-action id is the media frame's id, so the media area is the click target.
        adListener = new AdViewBinder.Builder(contentView).withCallToActionId(R.id.zg_);
        mediaView = (RatioFrameLayout) contentView.findViewById(R.id.zg_);
        iconImage = contentView.findViewById(R.id.uzg);




        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.llp, null);

        TextView headlineView = bottomView.findViewById(R.id.dvw);
        coverImage = bottomView.findViewById(R.id.bm2);
        adListener.withTextId(R.id.dvw);
        TextView mAdlogoView = bottomView.findViewById(R.id.ng3);

        adListener.withAdLogoId(R.id.ng3);

        TextView mTitleView = bottomView.findViewById(R.id.llr);
        adListener.withTitleId(R.id.llr);
        adListener.withMainImageId(R.id.bm2);
        adListener.withCallToActionId(R.id.zg_);
        // Text comes straight from adObject, while the icon below is set only if adObject has an
        // icon bitmap; otherwise the layout's own image stays.
        headlineView.setText(adObject.getHeadline());
        mAdlogoView.setText(adObject.getAdLogoText());
        mTitleView.setText(adObject.getTitle());



        childViews.add(headlineView);

        childViews.add(mAdlogoView);

        childViews.add(mTitleView);
        if (adObject.getIconBitmap() != null) {

            iconImage.setImageBitmap(adObject.getIconBitmap());
        }



        // The content layout fills this view and is centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        addView(contentView, params);


    }



    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public void setImageViewParams(Bitmap bmp) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bmp);
        imageView.setId(R.id.myi);

        coverImage.setImageBitmap(bmp);
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;


        // small images keep their own size
        if (width < 150 || height < 150) {
            params.width = width;
            params.height = height;
        }
        // The mutable RGB_565 copy uses 2 bytes per pixel. It is passed to setupMediaViews so it
        // becomes the cropped background, added before imageView so the fitted image sits above
        // it.
        backgroundBitmap = bmp.copy(Bitmap.Config.RGB_565, true);

        setupMediaViews(mediaView, backgroundBitmap);
        mediaView.addView(imageView, params);

    }

    @Override
    public void setMediaViewParams(View mediaView) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.mediaView.addView(mediaView, params);

        if (!TextUtils.isEmpty(adObject.getCoverUrl())) {
            Glide.with(mediaView.getContext()).load(
                    adObject.getCoverUrl()).into(coverImage);
        }



    }

    @Override
    public boolean isAdValid() {
        return true;
    }
}
