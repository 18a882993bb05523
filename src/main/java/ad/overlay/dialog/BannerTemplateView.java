/*
 * Builds a banner ad view from a JSON template. initViews creates three stacked children: an
 * image/media container, a background layer and a title layer. isAdValid positions them from
 * template coordinates, and setImageViewParams or setMediaViewParams then fills the container.
 * isAdValid reads entry 0 of a views array as the background box, entry 1 as an optional title box
 * and a root object as the image box, then sizes this view to the box enclosing all three and
 * offsets each child from that box's top-left corner. It relies on initViews having created the
 * children, and it registers them in the inherited childViews list whether or not parsing
 * succeeded.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import app.assets.archive.Logger2;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.common.text.codec.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerTemplateView extends BannerAdView {
    private final static String logTag = StringCodec.decode(new byte[]{}, 68);

    /**
     * Holds the ad-logo views; isAdValid places it in imageContainer's bottom-right corner, not
     * directly in rootLayout.
     */
    private LinearLayout logoLayout;
    /**
     * Receives the logo row and the ad bitmap or media view; its box comes from the template's
     * root object.
     */
    private FrameLayout imageContainer;
    /**
     * Wraps the three content children and is the root the view binder is built on.
     */
    private FrameLayout rootLayout;

    private TextView titleView;
    private View backgroundView;


    public BannerTemplateView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);

        Logger2.log(StringCodec.decode(new byte[]{},183),
                StringCodec.decode(new byte[]{},224)+nativeAdData);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{},242);
    }

    @Override
    public void initViews() {
        imageContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        titleView = new TextView(getContext());
        rootLayout = new FrameLayout(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout draws children in the order added, so the title sits above the background,
        // which sits above the image container.
        rootLayout.addView(imageContainer);
        rootLayout.addView(backgroundView);
        rootLayout.addView(titleView);
        addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The binder below looks up these ids: main image maps to titleView's id, call to action
        // to imageContainer's id, and ad logo to logoLayout's id.
        imageContainer.setId(R.id.g3o);
        backgroundView.setId(R.id.r81);
        titleView.setId(R.id.v2i);
        // Both overlay layers start transparent, so the image shows through unless the template
        // supplies a color.
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.e3q);
        // Stored as an unbuilt builder rooted at rootLayout; logoLayout is not inside rootLayout
        // yet and only joins it once isAdValid adds it to imageContainer.
        adListener = new AdViewBinder.Builder(rootLayout)
                .withMainImageId(R.id.v2i)
                .withCallToActionId(R.id.g3o)
                .withAdLogoId(R.id.e3q);
    }

    @Override
    public boolean isAdValid() {
        // Only JSONException is caught; when it fires, the positioning steps are skipped and the
        // children keep their earlier params, but the logo and child registration below still run.
        try {
            String templateCfg = loading.getString(StringCodec.decode(new byte[]{},117)
            );
            JSONObject templateCfgObj = new JSONObject(templateCfg);
            Logger2.log(StringCodec.decode(new byte[]{},88), StringDecoder.decode(new byte[]{},161)+templateCfg);
            JSONObject rootLayoutObj = templateCfgObj.optJSONObject(StringDecoder.decode(new byte[]{},121));
            JSONArray viewsObj = templateCfgObj.optJSONArray(StringCodec.decode(new byte[]{},230));
            // Positioning needs the root object and at least one view entry; otherwise no layout
            // params change.
            if (viewsObj != null && viewsObj.length() > 0 && rootLayoutObj != null) {
                JSONObject backgroundObj = viewsObj.optJSONObject(0);
                JSONObject titleObj=null;
                if (viewsObj.length() > 1) {
                    titleObj = viewsObj.optJSONObject(1);
                    if (titleObj != null) {
                        String textColorStr = titleObj.optString(StringCodec.decode(new byte[]{},224));
                        // The title entry's color becomes titleView's background, and only when
                        // the string is non-empty and contains the marker text checked here,
                        // before Color.parseColor reads it.
                        if (!TextUtils.isEmpty(textColorStr) && textColorStr.contains(StringDecoder.decode(new byte[]{},41))) {
                            titleView.setBackgroundColor(Color.parseColor(textColorStr));
                        }
                    }
                }
                String backgroundColorObj = backgroundObj.optString(StringDecoder.decode(new byte[]{},176));
                if (!TextUtils.isEmpty(backgroundColorObj) && backgroundColorObj.contains(StringDecoder.decode(new byte[]{},127))) {
                    backgroundView.setBackgroundColor(Color.parseColor(backgroundColorObj));
                }
                // optInt yields 0 for any missing key, so an absent coordinate or size counts as
                // 0.
                int backgroundX = backgroundObj.optInt(StringCodec.decode(new byte[]{},42));
                int backgroundY = backgroundObj.optInt(StringDecoder.decode(new byte[]{},107));
                int backgroundWidth = backgroundObj.optInt(StringDecoder.decode(new byte[]{},99));
                int backgroundHeight = backgroundObj.optInt(StringCodec.decode(new byte[]{},178));
                int maxRight = backgroundX + backgroundWidth;
                int maxBottom = backgroundY + backgroundHeight;
                int titleX,titleY,titleRight,titleBottom, titleHeight, titleWidth;
                if (titleObj != null) {
                    titleX = titleObj.optInt(StringDecoder.decode(new byte[]{},99));
                    titleY = titleObj.optInt(StringCodec.decode(new byte[]{},81));
                    titleWidth = titleObj.optInt(StringDecoder.decode(new byte[]{},78));
                    titleHeight = titleObj.optInt(StringDecoder.decode(new byte[]{},197));
                    titleRight = titleX + titleWidth;
                    titleBottom = titleY + titleHeight;
                } else {
                    // Without a title entry the title box copies the background box, so it cannot
                    // widen the enclosing box.
                    titleX = backgroundX;
                    titleY = backgroundY;
                    titleRight = maxRight;
                    titleBottom = maxBottom;
                    titleWidth = backgroundWidth;
                    titleHeight = backgroundHeight;
                }

                // The image box is read from the root object, not from the views array.
                int imageX = rootLayoutObj.optInt(StringDecoder.decode(new byte[]{},102));
                int imageY = rootLayoutObj.optInt(StringCodec.decode(new byte[]{},234));
                int imageWidth = rootLayoutObj.optInt(StringDecoder.decode(new byte[]{},74));
                int imageHeight = rootLayoutObj.optInt(StringDecoder.decode(new byte[]{},163));

                //设置布局位置并同步指定view
                int left = Math.min(Math.min(backgroundX, titleX), imageX);
                // left/top take the smallest origin and right/bottom the largest far edge of the
                // three boxes; e.g. background (10,20,100x50), no title, image (0,0,120x60) gives
                // left 0, top 0, right max(110,110,120)=120, bottom max(70,70,60)=70.
                int top = Math.min(Math.min(backgroundY, titleY), imageY);
                int bottom = Math.max(Math.max(maxBottom, titleBottom), imageY + imageHeight);
                int right = Math.max(Math.max(maxRight, titleRight), imageX + imageWidth);

                // This view takes the enclosing size, 120x70 in the example, at margins (left,
                // top) in its parent.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(right - left, bottom - top);
                lp.leftMargin = left;
                lp.topMargin = top;
                this.setLayoutParams(lp);

                // Each child's margin is its own origin minus (left, top), so in the example the
                // background sits at (10,20) and the image at (0,0) inside this view.
                lp = new FrameLayout.LayoutParams(backgroundWidth, backgroundHeight);
                lp.leftMargin = backgroundX - left;
                lp.topMargin = backgroundY - top;
                this.backgroundView.setLayoutParams(lp);
                lp = new FrameLayout.LayoutParams(titleWidth, titleHeight);
                lp.leftMargin = titleX - left;
                lp.topMargin = titleY - top;
                this.titleView.setLayoutParams(lp);
                lp = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                lp.leftMargin = imageX - left;
                lp.topMargin = imageY - top;
                this.imageContainer.setLayoutParams(lp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not the template parsed; addView throws if logoLayout already has a
        // parent, so a second call on the same instance would throw here.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        imageContainer.addView(logoLayout, lp);
        setGGLogo(logoLayout);
        // Registers the children in background, image, title order.
        childViews.add(backgroundView);
        childViews.add(imageContainer);
        childViews.add(titleView);
        // Returns true on every path that reaches this point, including after a JSONException.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds a new ImageView that fills imageContainer and scales the bitmap to fit,
        // centered; earlier children stay in place.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.myi);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        imageContainer.addView(imageView, lp);
    }

    @Override
    public void setMediaViewParams(View nativeAdView) {
        // The media view is added to fill imageContainer, alongside any logo or image already
        // there.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        imageContainer.addView(nativeAdView, lp);
    }
}
