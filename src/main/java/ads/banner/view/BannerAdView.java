/*
 * Banner ad view that builds its visual as soon as it is constructed. If the ad is valid, it uses
 * a media view, a cached bitmap or an image fetched by URL through ImageLoader, and sets adLoaded
 * once one is in place. Once loaded, the listener's binder is registered with adObject. fillAdView
 * then prepares and validates adModel, may submit it, and hands the view to a bridge or to
 * AdOverlayManager. Only the image-download path fills the view by itself; renderAd does the
 * register-and-fill step for the other paths. The inherited state adObject, adModel, adLoaded,
 * adListener and childViews is shared across these steps.
 */
package ads.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.List;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;
import app.imageloader.ImageLoader;
import app.toast.DensityUtils;

public abstract class BannerAdView
        extends BaseAdView
{
    public BannerAdView( @NonNull Context context, NativeAdData nativeData)
    {
        this(context, null, nativeData);
    }

    public BannerAdView( @NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeData)
    {
        this(context, attrs, 0, nativeData);
    }

    /**
     * The other two constructors chain here; setAdResources runs only after super returns and only
     * when isAdValid() holds.
     */
    public BannerAdView( @NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, NativeAdData nativeData)
    {
        super(context, attrs, defStyleAttr, nativeData);

        if (isAdValid())
        {
            // A null bridge is carried into the image-load callback, so a downloaded image is
            // later shown through AdOverlayManager rather than a bridge.
            setAdResources(null);
        }
    }

    /**
     * Delegates to the shared ImageLoader; the callback receives either success with a bitmap or
     * failure with a reason for this URL, and setAdResources relies on it to finish loading.
     */
    public void loadAd(final String url, final ImageLoader.LoadCallback loadCallback)
    {
        ImageLoader.getInstance().loadBitmap(getContext(), url, loadCallback);
    }

    /**
     * Reads an integer from the ad item's config; any negative value, such as -1, becomes 1000,
     * while 0 and positive values are returned unchanged.
     */
    public int getRefreshInterval(AdItem adItem)
    {
        int refreshI = adItem.getConfigInt(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 128));
        if (refreshI < 0)
        {
            return 1000;
        }
        return refreshI;
    }

    /**
     * Returns the first non-empty entry of the image URL list, or null when adObject is null; for
     * the list ["", "b.png"] the empty entry is skipped and "b.png" is returned.
     */
    public String getImageUrl()
    {
        String imageUrl = null;
        if (adObject != null)
        {
            List<String> imageUrls = adObject.getImageUrls();
            if ((imageUrls != null) && (imageUrls.size() > 0))
            {
                for (String tmpImgUrl : imageUrls)
                {
                    if (!TextUtils.isEmpty(tmpImgUrl))
                    {
                        return tmpImgUrl;
                    }
                }
            }
            // no usable image url in the list: fall back to the icon
            imageUrl = adObject.getIconUrl();
        }
        return imageUrl;
    }

    @Override
    public void fillAdView(ActivityBridge activityBridge, String type)
    {
        if (adModel != null)
        {
            // prepare and validate run before the platform type is read; a type of -1 sends an
            // INVALID_AD event with the model's error detail instead of submitting.
            adModel.prepare();
            adModel.validate();
            if (adModel.getPlatformType() != -1)
            {
                String reportAllForm = adModel.getConfig(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 1));
                // submit is skipped when any of these five config entries equals its paired
                // constant, ignoring case; the model submits only when none of them match.
                if (!app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 246)
                        .equalsIgnoreCase(reportAllForm) && !app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 139)
                        .equalsIgnoreCase(adModel.getConfig(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 158))) && !StringDecoder.decode(new byte[]{}, 232)
                        .equalsIgnoreCase(adModel.getConfig(StringDecoder.decode(new byte[]{}, 128))) && !app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 214)
                        .equalsIgnoreCase(adModel.getConfig(StringDecoder.decode(new byte[]{}, 5))) && !app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 221)
                        .equalsIgnoreCase(adModel.getConfig(StringDecoder.decode(new byte[]{}, 82))))
                {
                    adModel.submit();
                }
            } else
            {
                AdItem.reportEvent(adModel.getConfig(StringDecoder.decode(new byte[]{}, 40)), AdItem.AdEvent.INVALID_AD, adModel.getErrorDetail());
            }
        }
        // Display is attempted even when adModel is null or the ad was reported invalid; any
        // exception while showing is logged and swallowed, so the caller continues.
        try
        {
            // A bridge, when given, takes priority; without one the view goes to the
            // AdOverlayManager singleton.
            if (activityBridge != null)
            {
                activityBridge.showInView(this, type);
            } else
            {
                AdOverlayManager.getInstance().showAd(this, type);

            }
        } catch (Exception e)
        {
            Logger2.debugThrowable(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 223),
                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 122),
                    e);
        }
    }

    /**
     * Does nothing until adLoaded is true; this covers the media-view and cached-bitmap paths of
     * setAdResources, which set adLoaded without calling fillAdView.
     */
    @Override
    public void renderAd(ActivityBridge activityBridge)
    {
        if (adLoaded)
        {
            if (adListener != null)
            {
                registerView(adListener.build());
            }
            fillAdView(activityBridge, getAdType());
        }
    }

    /**
     * Builds a center-cropped image view tagged with a fixed string; with a null bitmap it shows a
     * solid background color parsed from a constant string instead.
     */
    public ImageView createImageView(Context context, Bitmap bitmap)
    {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 132));
        if (null != bitmap)
        {
            imageView.setImageBitmap(bitmap);
        } else
        {
            imageView.setBackgroundColor(
                    Color.parseColor(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 232)));
        }
        return imageView;
    }

    /**
     * Binding and attaching childViews run in separate try blocks, so a failed bind is logged and
     * the attach still runs; binding casts the root's layout params to FrameLayout.LayoutParams,
     * and any other type throws and is logged.
     */
    @Override
    public void registerView( AdViewBinder adViewBinder)
    {
        try
        {
            adObject.bindView(adViewBinder, childViews, (FrameLayout.LayoutParams) adViewBinder.getRootView().getLayoutParams());
        } catch (Exception e)
        {
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 70),
                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 33),
                    e);
        }
        try
        {
            // The root view must be a ViewGroup, or the cast fails and only this step is logged.
            adObject.addChildView((ViewGroup) adViewBinder.getRootView(), childViews,
                    adViewBinder.getRootView().getLayoutParams());
        } catch (Exception e)
        {
            Logger2.debugThrowable(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 10),
                    StringDecoder.decode(new byte[]{}, 78),
                    e);
        }
    }

    /**
     * Picks the visual in order: media view, cached bitmap, then the image URL downloaded through
     * loadAd; an empty URL reports an error and returns with adLoaded unchanged.
     */
    @Override
    public void setAdResources(ActivityBridge activityBridge)
    {
        View mediaView = adObject.getMediaView();
        if (mediaView != null)
        {
            // An Android view can have only one parent, so the media view is detached from any
            // earlier parent before it is placed again.
            if (mediaView.getParent() != null)
            {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            adLoaded = true;
            setMediaViewParams(mediaView);
        } else
        {
            final String imgUrl = getImageUrl();
            if (adObject.getCachedBitmap() != null)
            {
                adLoaded = true;
                setImageViewParams(adObject.getCachedBitmap());
            } else
            {
                if (TextUtils.isEmpty(imgUrl))
                {
                    // For platform type -1 the problem goes to the static AdItem.reportEvent as
                    // EMPTY_IMAGE; other types use the model's own reportError.
                    if (adModel.getPlatformType() != -1)
                    {
                        adModel.reportError(StringDecoder.decode(new byte[]{}, 53),
                                StringDecoder.decode(new byte[]{}, 175), "", "");
                    } else
                    {
                        AdItem.reportEvent(adModel.getConfig(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 112)),
                                AdItem.AdEvent.EMPTY_IMAGE,
                                adModel.getErrorDetail());
                    }
                    return;
                }
                loadAd(imgUrl, new ImageLoader.LoadCallback()
                {

                    @Override
                    public void onLoadFail(String imageUrl, final String failResult)
                    {
                        // adModel is checked again inside the callback; when it is null, only a
                        // log line is written and nothing is reported.
                        if (adModel == null)
                        {
                            Logger2.log(
                                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 77),
                                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 152));
                            return;
                        }
                        if (adModel.getPlatformType() != -1)
                        {
                            adModel.reportError(StringDecoder.decode(new byte[]{}, 240), failResult, "", "");
                        } else
                        {
                            AdItem.reportEvent(adModel.getConfig(StringDecoder.decode(new byte[]{}, 233)),
                                    AdItem.AdEvent.EMPTY_IMAGE,
                                    adModel.getErrorDetail());
                        }
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, final Bitmap bitmap)
                    {
                        if (adModel == null)
                        {
                            Logger2.log(
                                    StringDecoder.decode(new byte[]{}, 207),
                                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 19));
                            return;
                        }
                        // A null or recycled bitmap is reported as an error and leaves adLoaded
                        // unset, so a later renderAd will not fill the view.
                        if (bitmap == null)
                        {
                            adModel.reportError(StringDecoder.decode(new byte[]{}, 16),
                                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 91), "", "");
                            return;
                        }
                        if (bitmap.isRecycled())
                        {
                            adModel.reportError(StringDecoder.decode(new byte[]{}, 59),
                                    app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 186), "", "");
                            return;
                        }

                        // The bitmap is stored on adObject before adLoaded is set, then the view
                        // is laid out, registered and filled, the same sequence renderAd performs.
                        adObject.setImage(bitmap);
                        adLoaded = true;
                        setImageViewParams(bitmap);

                        if (adListener != null)
                        {
                            registerView(adListener.build());
                        }

                        // activityBridge is the argument given to setAdResources; the constructor
                        // passes null, so this path displays through AdOverlayManager.
                        fillAdView(activityBridge, getAdType());
                    }
                });
            }
        }

    }


    /**
     * Mirrors download state into the given button: fixed texts on start and failure, a prefix
     * plus the progress number plus a suffix during progress, and the ad's button text on finish;
     * a null button makes every callback do nothing.
     */
    public void setDownloadListener(final TextView downloadBtn)
    {
        adObject.setDownloadListener(new AdClickTypes.DownloadListener2()
        {

            @Override
            public void onDownloadStart()
            {
                if (downloadBtn != null)
                {
                    downloadBtn.setText(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 151));
                }
            }

            @Override
            public void onDownloadFinished(int progress, String data)
            {
                if (downloadBtn != null)
                {
                    // When the ad's button text is empty, the button keeps whatever text the last
                    // callback set.
                    if (!TextUtils.isEmpty(adObject.getButtonText()))
                    {
                        downloadBtn.setText(adObject.getButtonText());
                    }
                }
            }

            @Override
            public void onDownloadFailed()
            {
                if (downloadBtn != null)
                {
                    downloadBtn.setText(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 134));
                }
            }

            @Override
            public void onDownloadProgress(int progress)
            {
                if (downloadBtn != null)
                {
                    downloadBtn.setText(StringDecoder.decode(new byte[]{}, 14) +
                            progress + app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 1));
                }
            }
        });
    }

    /**
     * Appends an optional title label and then a 15dp-high logo to the row; nothing is added when
     * the platform name contains a fixed substring or adObject is null.
     */
    public void setGGLogo(LinearLayout linearLayout)
    {

        if (adModel != null && adModel.getPlatformName().toLowerCase().contains(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 232)))
        {
            return;
        }


        if (adObject == null)
        {
            return;
        }

        // The title is added only when non-empty, so the logo may become the row's first child.
        if (!TextUtils.isEmpty(adObject.getTitle()))
        {
            TextView contentView = new TextView(getContext());
            contentView.setId(
                    R.id.lup);
            contentView.setBackgroundColor(
                    Color.parseColor(app.util.text.ObfuscatedHelper.StringDecoder.StringDecoder.decode(new byte[]{}, 131)));

            contentView.setText(adObject.getTitle());
            contentView.setPadding(
                    DensityUtils.dpToPx(getContext(), 5.0F),
                    0,
                    DensityUtils.dpToPx(getContext(), 5.0F),
                    0
            );
            contentView.setGravity(
                    Gravity.CENTER);
            contentView.setTextColor(
                    Color.WHITE);
            contentView.setTextSize(10);
            contentView.setText(adObject.getTitle());
            linearLayout.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int logoHeight = DensityUtils.dpToPx(getContext(), 15.0F);
        ImageView ggImageView = new ImageView(getContext());
        int logoWidth;
        if (adObject.getLogoBitmap() != null)
        {
            // Width keeps the logo's aspect ratio at the fixed height, with integer truncation: a
            // 60x20 bitmap with logoHeight 45 px gives 60*45/20 = 135 px.
            logoWidth = adObject.getLogoBitmap().getWidth() * logoHeight / adObject.getLogoBitmap().getHeight();
            ggImageView.setImageBitmap(adObject.getLogoBitmap());
        } else
        {
            // Without a logo bitmap, a packaged drawable is used at a fixed 30dp width.
            logoWidth = DensityUtils.dpToPx(getContext(), 30.0F);
            ggImageView.setImageResource(R.drawable.tsm);
        }
        ggImageView.setId(R.id.dj3);
        LinearLayout.LayoutParams gpLayoutParams = new LinearLayout.LayoutParams(logoWidth,
                DensityUtils.dpToPx(getContext(), 15.0F));
        // A 10dp left margin separates the logo from the title or from the start of the row.
        gpLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 10.0F);
        linearLayout.addView(ggImageView, gpLayoutParams);
    }
}
