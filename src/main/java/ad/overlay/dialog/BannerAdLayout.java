/*
 * Builds and positions an ad banner view whose size and placement come from parameters on its ad
 * model. initViews creates the content, either in code or from an inflated layout, and wires the
 * close handlers. isAdValid reads size, offset and alignment values, sizes the view, and shows
 * slot-specific padding and close buttons. For ad types other than two special ones, isAdValid
 * also registers a layout listener that places the banner by screen percentage once its own size
 * is known, using a pair chosen by pickWeightedPosition. The image and media setters add the
 * loaded creative into the mediaView container, so initViews must run before them and before
 * isAdValid.
 */
package ad.overlay.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.app.sdk.RatioFrameLayout;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.box.util.AdSizeUtil;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import ads.banner.view.BannerAdView;
import app.notice.xml.RemoteConfig2;
import app.ads.manager.AdSdkManager;
import app.ads.sdk.core.module.AdManagerHolder;
import app.download.listener.AdCallbackHandler;
import app.toast.AdLifecycleHelper;
import app.toast.DensityUtils;
import app.assets.archive.DeviceInfo;
import app.assets.archive.IntPair;
import app.assets.archive.Logger2;
import sdk.text.codec.base.impl.StringCodec;

public class BannerAdLayout extends BannerAdView {

    /**
     * Copied from the ad model's type in initViews, then replaced with a fixed value in the
     * general branch of isAdValid, so later checks in onClick and setMediaViewParams see that
     * replaced value.
     */
    private String adType;
    private static final String defaultText = StringDecoder.decode(new byte[]{}, 121);
    private ActivityBridge adHolder;
    private boolean miCloseShown = false;               // 关闭按钮展开
    private ViewGroup rootView;                         // 根布局
    private RatioFrameLayout mediaView;
    /**
     * All five stay null when initViews builds the layout in code, so any code touching them is
     * reachable only for inflated layouts.
     */
    private ImageView closeIcon, closeButton, leftImage, rightImage, miCloseButton;
    /**
     * Set only for inflated layouts; the padded background and the size changes in isAdValid are
     * applied to it.
     */
    private RelativeLayout contentLayout;

    public BannerAdLayout(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * The layout listener in isAdValid reads the ad model through this and the three matching
     * accessors below; all four return the same adModel.
     */
    public static AdItem getTargetAdData(BannerAdLayout customBannerAdView) {
        return customBannerAdView.adModel;
    }

    public static AdItem getSourceAdData(BannerAdLayout customBannerAdView) {
        return customBannerAdView.adModel;
    }

    private void bindCloseListeners() {
        // Each view is null-checked because the code-built layout in initViews never looks these
        // views up.
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (leftImage != null) {
            // Returning true consumes every touch on this image, so no click fires on it and the
            // touch does not fall through to views beneath.
            leftImage.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 134), StringCodec.decode(new byte[]{}, 211));
                    return true;
                }
            });
        }
        // Logs before closing, unlike the two plain close views above.
        if (miCloseButton != null) {
            miCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 197), StringCodec.decode(new byte[]{}, 208));
                    closeAd();
                }
            });
        }
        // 空监听，拦截自身的点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public static AdItem getAdData(BannerAdLayout customBannerAdView) {
        return customBannerAdView.adModel;
    }

    public static AdItem getCurrentAdData(BannerAdLayout customBannerAdView) {
        return customBannerAdView.adModel;
    }

    /**
     * The dp value is treated as both width and height, giving a square button.
     */
    private void setMiColseClick(float dp) {
        // Only sizes of 10 dp or less get this branch. It copies width and height into fresh
        // RelativeLayout params and sets a 22-pixel left and top margin. The timer clamp in
        // isAdValid sends any time from 1 to 10 here, while the 20 dp call from onClick skips it.
        if (dp <= 10) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(miCloseButton.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            miCloseButton.setLayoutParams(layoutParams);
        }
        // dp2px converts with the application context, so a value of 15 becomes 15 times that
        // display's density in pixels.
        miCloseButton.getLayoutParams().width = DensityUtils.dp2px(AdSdkManager.getManager().getApplication(), dp);
        miCloseButton.getLayoutParams().height = DensityUtils.dp2px(AdSdkManager.getManager().getApplication(), dp);
        miCloseButton.requestLayout();
    }

    @Override
    public String getAdType() {
        // Reads the model directly rather than the adType field, so it still returns the original
        // type after isAdValid overwrites that field.
        return adModel.getType();
    }

    @Override
    public void initViews() {
        FrameLayout.LayoutParams contentParams;
        adType = adModel.getType();
        // One type gets a bare white FrameLayout holding only the ratio container. Every other
        // type inflates the full layout with content panel, close views and side images.
        if (TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, 108))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaView = new RatioFrameLayout(getContext());
            rootView.addView(mediaView);
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.hxf, null);
            contentLayout = rootView.findViewById(R.id.r81);
            mediaView = rootView.findViewById(R.id.g3o);
            closeIcon = rootView.findViewById(R.id.l0p);
            closeButton = rootView.findViewById(R.id.zbl);
            leftImage = rootView.findViewById(R.id.fqh);
            rightImage = rootView.findViewById(R.id.zjs);
            miCloseButton = rootView.findViewById(R.id.rh3);
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The media container's id is registered as the call-to-action target, so the binder
        // treats the creative area as the clickable region.
        adListener = new AdViewBinder.Builder(rootView).withCallToActionId(R.id.g3o);
        bindCloseListeners();
        // In the code-built branch contentLayout is null at this point, so a null entry is added
        // to childViews.
        childViews.add(contentLayout);
        childViews.add(mediaView);
        // Centering applies to rootView inside this view; isAdValid later sets this view's own
        // params within its parent.
        contentParams.gravity = Gravity.CENTER;
        addView(rootView, contentParams);
    }

    @Override
    public void onClick() {
        super.onClick();
        // The slot is lower-cased and an empty or null slot becomes "", so the comparison below is
        // case-insensitive and never sees null.
        String type = !TextUtils.isEmpty(adModel.getSlot()) ? adModel.getSlot().toLowerCase() : "";
        if (TextUtils.equals(type, StringCodec.decode(new byte[]{}, 197)) && StringCodec.decode(new byte[]{}, 137).equals(adType)) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 141), StringCodec.decode(new byte[]{}, 171));
            // Enlarges the timed close button to 20 dp after a click, which skips the margin
            // branch of setMiColseClick.
            setMiColseClick(20f);
        }
    }

    /**
     * 按权重随机选择一个备选位置，返回其两个坐标值；无法选择时返回 (-1, -1)。
     */
    public Pair<Integer, Integer> pickWeightedPosition(String data) {
        // Every failure is caught below and turns into (-1, -1). This covers unparsable JSON, a
        // missing array (optJSONArray gives null, then length() throws), mismatched array lengths,
        // and a non-positive weight total.
        try {
            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 60) + data);
            JSONObject root = new JSONObject(data);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 126) + root);
            JSONArray backup = root.optJSONArray(StringDecoder.decode(new byte[]{}, 251));
            JSONArray weight = root.optJSONArray(StringCodec.decode(new byte[]{}, 193));
            // Candidates and weights are paired by index, so both arrays must have the same
            // length.
            if (weight.length() != backup.length()) {
                throw new Exception(StringCodec.decode(new byte[]{70, 52, 111, 89, 56, 49, 118, 105, 70, 65, 101, 112, 73, 55, 101, 115, 65, 56, 99, 105, 88, 69, 108, 117, 75, 102, 97, 89, 97, 105, 66, 117, 113, 54, 78, 73, 48, 78, 51, 121, 10}, 105));
            }
            if (backup.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (backup.length() == 1) {
                JSONObject object = backup.getJSONObject(0);
                int index = object.optInt(StringCodec.decode(new byte[]{}, 69), -1);
                int group = object.optInt(StringCodec.decode(new byte[]{}, 232), -1);
                return new Pair<>(index, group);
            }
            // 计算总权重
            int totalWeight = 0;
            for (int i = 0; i < weight.length(); i++) {
                totalWeight += weight.getInt(i);
            }
            // 生成随机数并选择具体位置
            Random random = new Random();
            // nextInt requires a positive bound, so all-zero weights throw here and end in the
            // catch.
            int randomValue = random.nextInt(totalWeight);
            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 77), StringCodec.decode(new byte[]{}, 36) + totalWeight);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{-50, -81, -39, -67, -61, -104, -45, 13, 76, 78, 15, -64, -31, -50, -37}, 204), StringDecoder.decode(new byte[]{101, -40, 73, -95, 32, -109, 104, 89, -10, 124, -46, -15, 95, -128, 82, -27, 95, -25}, 236) + randomValue);
            int cumulativeWeight = 0;
            // Walks the running total until it passes the random value. With weights [1, 3] the
            // total is 4: a random 0 stops at index 0 (running total 1), and 1, 2 or 3 stop at
            // index 1 (running total 4). That gives the second candidate three times the chance of
            // the first.
            for (int i = 0; i < weight.length(); i++) {
                cumulativeWeight += weight.getInt(i);
                if (randomValue < cumulativeWeight) {
                    JSONObject object = backup.getJSONObject(i);
                    int index = object.optInt(StringCodec.decode(new byte[]{}, 12), -1);
                    int group = object.optInt(StringCodec.decode(new byte[]{}, 227), -1);
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 196), StringCodec.decode(new byte[]{}, 2) + index);
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{-120, -23, -97, -5, -123, -34, -107, 75, 10, 8, 73, -122, -89, -120, -99}, 155), StringDecoder.decode(new byte[]{}, 135) + group);
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{0, 97, 23, 115, 13, 86, 29, -61, -126, -128, -63, 14, 47, 0, 21}, 119), StringCodec.decode(new byte[]{}, 163) + i);
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{-68, -35, -85, -49, -79, -22, -95, 127, 62, 60, 125, -78, -109, -68, -87}, 105), StringCodec.decode(new byte[]{103, 120, 75, 116, 82, 80, 82, 110, 107, 53, 52, 56, 116, 119, 115, 86, 102, 81, 49, 80, 10}, 139) + weight.getInt(i));
                    return new Pair<>(index, group);
                }
            }
        } catch (Exception e) {
            Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 111) + e.getMessage(), e);
        }
        // Also reached when the loop finds no candidate, which can only happen if negative weights
        // make the running total never pass the random value.
        return new Pair<>(-1, -1);
    }

    /**
     * 根据广告配置计算并设置展示尺寸与位置
     *
     * @return 是否可用
     */
    @Override
    public boolean isAdValid() {
        // The root banner is made non-interactive; clicks are left to the child views wired in
        // initViews.
        setEnabled(false);
        setClickable(false);
        IntPair screenSize = DeviceInfo.getScreenSize(AdOverlayManager.getInstance().getContext());
        // Width and height are parsed before the try block, so a missing or non-numeric value
        // throws NumberFormatException to the caller instead of returning false.
        int adWidth = Integer.parseInt(adModel.getParam(StringDecoder.decode(new byte[]{}, 10)));
        int adHeight = Integer.parseInt(adModel.getParam(StringDecoder.decode(new byte[]{}, 202)));
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();
        // A zero in either side replaces both: portrait uses full screen width with wrapped
        // height, landscape uses full screen height with wrapped width.
        if (adWidth == 0 || adHeight == 0) {
            // 使用手机宽高
            if (AdLifecycleHelper.isPortrait(AdSdkManager.getManager().getContext())) {
                adWidth = screenWidth;
                adHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
            } else {
                adHeight = screenHeight;
                adWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
        }
        String align = adModel.getAlign();
        int weighted = 0;
        int offsetY = 0;
        // The chosen pair holds horizontal and vertical screen percentages, or -1 where no
        // position was chosen; the layout listener below turns them into margins.
        Pair<Integer, Integer> weight = pickWeightedPosition(adModel.getParam(StringCodec.decode(new byte[]{}, 250)));
        weighted = weight.first;
        offsetY = weight.second;
        // One percent of each screen side, in pixels. On a 1080 by 1920 screen, screenPar is 10.8
        // and screenVer is 19.2.
        float screenPar = screenWidth / 100f;
        float screenVer = screenHeight / 100f;
        int leftOffset = Integer.parseInt(adModel.getParam(StringDecoder.decode(new byte[]{}, 132)));
        int topOffset = Integer.parseInt(adModel.getParam(StringCodec.decode(new byte[]{}, 50)));
        // 创建布局参数
        FrameLayout.LayoutParams layoutParams = align.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 114))
                || align.equalsIgnoreCase(StringCodec.decode(new byte[]{}, 219))
                ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 110), StringCodec.decode(new byte[]{}, 18) + adModel.getAdId());
        Logger2.debug(StringCodec.decode(new byte[]{}, 81), StringCodec.decode(new byte[]{}, 223) + screenWidth);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 85) + screenHeight);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 17), StringCodec.decode(new byte[]{}, 179) + adWidth);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 62) + adHeight);
        Logger2.debug(StringCodec.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 108) + weighted);
        Logger2.debug(StringCodec.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 225) + offsetY);
        try {
            String adSlot = "";
            if (!TextUtils.isEmpty(adModel.getSlot())) {
                adSlot = adModel.getSlot().toLowerCase();
            }
            if (adType.equals(StringCodec.decode(new byte[]{}, 116))) {
                // This type gets a fixed 200-pixel-high full-width strip, centered, and skips all
                // the sizing and positioning below.
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else if (adType.equals(StringCodec.decode(new byte[]{}, 67))) {
                int padding = DensityUtils.dp2px(getContext(), 10f);
                Logger2.debug(StringDecoder.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 37) + adModel.getAlign());
                // Two alignments wrap the height and center the banner. Others fill the parent's
                // height and get a full background color instead.
                if (adModel.getAlign().equalsIgnoreCase(StringCodec.decode(new byte[]{}, 190))
                        || adModel.getAlign().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 150))) {
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 76)));
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 241))) {
                    ViewGroup.LayoutParams vi = contentLayout.getLayoutParams();
                    // Makes the content panel a square as wide as the screen's first dimension.
                    vi.width = vi.height = screenSize.getFirst();
                    contentLayout.setLayoutParams(vi);
                }
                String media = adModel.getMedia();
                int orientation = AdSdkManager.getManager().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 127)) && media.contains(StringDecoder.decode(new byte[]{}, 86))
                        && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams vi = contentLayout.getLayoutParams();
                    // Width becomes three quarters of the screen's first dimension, and height
                    // three quarters of that again. For 1080 this gives 810 by 607, since 810 * 3
                    // / 4 is truncated from 607.5.
                    vi.width = vi.height = (screenSize.getFirst() * 3 / 4);
                    vi.height = (vi.height * 3 / 4);
                    contentLayout.setLayoutParams(vi);
                }
                if (TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 93))
                        || TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 201))
                        || TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 5))) {
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.a3i);
                    // A line count of zero shows only the close button. Otherwise the x2j view and
                    // the close icon are shown instead.
                    if (RemoteConfig2.getInstance().getLineCount() == 0) {
                        closeButton.setVisibility(VISIBLE);
                    } else {
                        rootView.findViewById(R.id.x2j).setVisibility(VISIBLE);
                        closeIcon.setVisibility(VISIBLE);
                    }
                }
                if (TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 142))) {
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.a3i);
                    rootView.findViewById(R.id.x2j).setVisibility(VISIBLE);
                    closeButton.setVisibility(VISIBLE);
                }
                if (TextUtils.equals(adSlot, StringDecoder.decode(new byte[]{}, 160))) {
                    int time = adModel.getIntParam(StringCodec.decode(new byte[]{}, 177));
                    Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 8), StringCodec.decode(new byte[]{}, 189) + time);
                    // A positive timer shows both side images and the timed close button. The
                    // value is clamped to 10 through 20 and used as the button's size in dp: 35
                    // becomes 20, 4 becomes 10, 15 stays 15.
                    if (time > 0) {
                        miCloseShown = true;
                        leftImage.setVisibility(VISIBLE);
                        rightImage.setVisibility(VISIBLE);
                        miCloseButton.setVisibility(VISIBLE);
                        time = time >= 20 ? 20 : time < 10 ? 10 : time;
                        setMiColseClick(time);
                    }
                }
            } else {
                // The general branch renames adType, which changes later comparisons in onClick
                // and setMediaViewParams.
                adType = StringDecoder.decode(new byte[]{}, 192);
                // 特殊逻辑处理
                if (!adModel.getAlign().contains(StringDecoder.decode(new byte[]{}, 163)) && TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 166)) && adWidth < DensityUtils.dp2px(AdSdkManager.getManager().getContext(), 240f)) {
                    adHeight = adWidth = DensityUtils.dp2px(AdSdkManager.getManager().getContext(), 240f);
                }
                if (adModel.getAlign().contains(StringDecoder.decode(new byte[]{}, 81))) {
                    AdCallbackHandler handler = AdManagerHolder.callbackHandler;
                    // When the callback handler is present and rejects the alignment and type, the
                    // banner shrinks to a square one third of the screen width, for example 360
                    // pixels on a 1080-pixel-wide screen.
                    if (handler != null && !handler.isReportable(adModel.getAlign(), adModel.getType(), true, true, false)) {
                        Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 33));
                        adHeight = adWidth = screenSize.getFirst() / 3;
                    }
                }
                // A zero side falls back to wrapping its content.
                if (adHeight == 0) {
                    adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (adWidth == 0) {
                    adWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.width = adWidth;
                layoutParams.height = adHeight;
                // Zero offsets leave the default margins in place rather than writing zero.
                if (leftOffset != 0) {
                    layoutParams.leftMargin = leftOffset;
                }
                if (topOffset != 0) {
                    layoutParams.topMargin = topOffset;
                }
                if (TextUtils.equals(adSlot, StringCodec.decode(new byte[]{}, 120))) {
                    // The cast relies on initViews having added rootView with FrameLayout params.
                    // Height becomes 90% of the width, so a width of 400 gives 360, applied to
                    // both rootView and this view.
                    FrameLayout.LayoutParams vi = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    layoutParams.height = (vi.height = (int) (adWidth * 0.9));
                    rootView.setLayoutParams(vi);
                }
                // The resolved size and offsets are written back to the ad model as strings. Sizes
                // may be the negative WRAP_CONTENT or MATCH_PARENT constants.
                adModel.putParam(StringCodec.decode(new byte[]{}, 195), adWidth + "");
                adModel.putParam(StringDecoder.decode(new byte[]{}, 246), adHeight + "");
                adModel.putParam(StringCodec.decode(new byte[]{}, 117), leftOffset + "");
                adModel.putParam(StringDecoder.decode(new byte[]{}, 19), topOffset + "");
                if (TextUtils.equals(adSlot, StringDecoder.decode(new byte[]{}, 114))
                        || TextUtils.equals(adSlot, StringDecoder.decode(new byte[]{}, 141))
                        || TextUtils.equals(adSlot, StringDecoder.decode(new byte[]{}, 236))) {
                    int padding1 = DensityUtils.dp2px(getContext(), 5f);
                    contentLayout.setPadding(padding1, padding1, padding1, padding1);
                    contentLayout.setBackgroundResource(R.drawable.a3i);
                    closeButton.setVisibility(VISIBLE);
                }
                ViewGroup.LayoutParams layout = mediaView.getLayoutParams();
                // Both orientations give the media container full width. Landscape also forces a
                // 1:1 ratio and orientation 0 on it.
                if (!AdLifecycleHelper.isPortrait(AdSdkManager.getManager().getActivity())) {
                    layout.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    mediaView.setRatio(1f);
                    mediaView.setScreenOrientation(0);
                } else {
                    layout.width = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mediaView.setLayoutParams(layout);
                // Effectively final copies so the anonymous listener can capture the chosen
                // percentages.
                int finalOffsetY = offsetY;
                int finalWeighted = weighted;
                ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // These fields persist across callbacks, so the last computed margins and
                    // measured size carry over between layouts.
                    public int leftMargin;
                    public int topMargin;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Recomputes only when this view's measured size changes. Because
                        // setLayoutParams at the end triggers another layout pass with the same
                        // size, this check is what stops the listener from repeating forever.
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            int offsetX = finalWeighted;
                            int offsetY = finalOffsetY;
                            lastHeight = getHeight();
                            lastWidth = getWidth();
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 191), StringCodec.decode(new byte[]{}, 236) + getCurrentAdData(BannerAdLayout.this).getAlign() + this);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 26), StringCodec.decode(new byte[]{}, 237) + screenWidth);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 64), StringCodec.decode(new byte[]{}, 131) + screenHeight);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 75), StringCodec.decode(new byte[]{}, 58) + offsetX);
                            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 156) + offsetY);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 174), StringCodec.decode(new byte[]{}, 90) + lastWidth);
                            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 129) + lastHeight);
                            // Both coordinates at -1 means no weighted position was chosen. Three
                            // alignments then use fixed percentages that swap between portrait and
                            // landscape, and any other alignment uses the raw offset parameters as
                            // margins.
                            if (offsetX == -1 && offsetY == -1) {
                                if (StringCodec.decode(new byte[]{}, 53).equals(getAdData(BannerAdLayout.this).getAlign())) {
                                    if (screenHeight > screenWidth) {
                                        offsetX = 50;
                                        offsetY = 20;
                                    } else {
                                        offsetY = 50;
                                        offsetX = 20;
                                    }
                                    // Each margin centers the view on the percentage point. On a
                                    // 1080 by 1920 portrait screen with a 400 by 200 view, offsets
                                    // 50 and 20 give left 540 - 200 = 340 and top 384 - 100 = 284.
                                    topMargin = (int) (offsetY * screenVer) - (lastHeight / 2);
                                    leftMargin = (int) (offsetX * screenPar) - (lastWidth / 2);
                                } else if (StringCodec.decode(new byte[]{}, 45).equals(BannerAdLayout.getSourceAdData(BannerAdLayout.this).getAlign())) {
                                    if (screenHeight > screenWidth) {
                                        offsetY = 80;
                                        offsetX = 50;
                                    } else {
                                        offsetX = 80;
                                        offsetY = 50;
                                    }
                                    topMargin = (int) (offsetY * screenVer) - (lastHeight / 2);
                                    leftMargin = (int) (offsetX * screenPar) - (lastWidth / 2);
                                } else if (getTargetAdData(BannerAdLayout.this).getAlign().equals(StringCodec.decode(new byte[]{}, 139))) {
                                    offsetX = offsetY = 50;
                                    topMargin = (int) (offsetY * screenVer) - (lastHeight / 2);
                                    leftMargin = (int) (offsetX * screenPar) - (lastWidth / 2);
                                } else {
                                    leftMargin = leftOffset;
                                    topMargin = topOffset;
                                }
                            } else {
                                // A single missing coordinate defaults to 50. The vertical
                                // percentage is flipped, so it counts up from the bottom: 30
                                // becomes 70, giving 70 * 19.2 = 1344 minus half the height on a
                                // 1920-pixel-high screen.
                                offsetY = offsetY == -1 ? 50 : offsetY;
                                offsetY = 100 - offsetY;
                                topMargin = (int) (offsetY * screenVer) - (lastHeight / 2);
                                offsetX = offsetX == -1 ? 50 : offsetX;
                                leftMargin = (int) (offsetX * screenPar) - (lastWidth / 2);
                            }
                            // This is the params object set at the end of isAdValid, since the
                            // listener only fires after that layout. The margins are changed in
                            // place and reapplied below.
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            if (layoutParams instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                                params.topMargin = topMargin;
                                params.leftMargin = leftMargin;
                            }
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 131) + offsetX);
                            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 91) + offsetY);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 34) + leftMargin);
                            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 127), StringCodec.decode(new byte[]{}, 5) + topMargin);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 181), StringCodec.decode(new byte[]{}, 28) + layoutParams.width);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 24), StringCodec.decode(new byte[]{}, 164) + layoutParams.height);
                            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 163), StringCodec.decode(new byte[]{}, 97) + lastWidth);
                            Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 198), StringCodec.decode(new byte[]{}, 67) + lastHeight);
                            setLayoutParams(layoutParams);
                        }
                    }
                });
            }
            // Applied after the listener is registered, so the first layout pass uses these params
            // and the listener then adjusts their margins.
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Failures during the synchronous sizing report an event and mark the ad invalid.
            // Errors raised later inside the layout listener are not caught here.
            adModel.reportEvent(StringCodec.decode(new byte[]{}, 206), StringCodec.decode(new byte[]{}, 239), "", "");
            Logger2.debugThrowable(StringCodec.decode(new byte[]{}, 17), StringCodec.decode(new byte[]{}, 187) + adModel.getAdId() + StringDecoder.decode(new byte[]{}, 126), e);
            return false;
        }
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER keeps the bitmap's aspect ratio within a full-width view whose height follows
        // the image.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaView.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params;
        // A null model, or a media type without the expected marker, adds the creative at its
        // natural size, centered.
        if (adModel == null || !adModel.getMediaType().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 24))) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            this.mediaView.addView(mediaView, params);
            AdSizeUtil.measureViewWidth(mediaView);
            return;
        }
        if (StringCodec.decode(new byte[]{}, 31).equals(adType)) {
            // For this type the creative is 80% of the screen's shorter side wide. On 1080 by 1920
            // that is 864 pixels, with height wrapping.
            IntPair screenSize = DeviceInfo.getScreenSize(mediaView.getContext());
            int min = Math.min(screenSize.getSecond(), screenSize.getFirst());
            int w = (int) (min * 0.8);
            params = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        params.gravity = Gravity.CENTER;
        this.mediaView.addView(mediaView, params);
        AdSizeUtil.measureViewWidth(mediaView);
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }
}
