package ads.banner.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;

/**
 * The frame of a self-drawn ad template: it holds the native ad and its AdItem, builds its views once
 * (initViews), is shown through the host's bridge and closes itself. The templates lay out the ad's media.
 */
public abstract class BaseAdView extends FrameLayout implements AdController {
    /** The ad drawn here. */
    protected NativeAdData adObject;
    /** The ad's item: its placement, its config and its events. */
    protected AdItem adModel;
    /** The same item, under the name some templates read it by. */
    protected AdItem loading;
    /** The views of the template that the network makes clickable. */
    protected AdViewBinder.Builder adListener;
    protected boolean adLoaded;
    protected final List<View> childViews = new ArrayList<>();
    /** The template's running animation, stopped when it closes. */
    protected AnimatorSet animator;
    private OnCloseListener closeListener;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdData nativeData) {
        super(context, attrs, defStyleAttr);
        adObject = nativeData;
        adModel = nativeData == null ? null : nativeData.getAdItem();
        loading = adModel;
        initViews();
    }

    /** The layer the template is shown in. */
    public abstract String getAdType();

    public abstract void initViews();

    /** Lays the template out for its config; false when it can't show this ad. */
    public abstract boolean isAdValid();

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setAdResources(ActivityBridge activityBridge);

    public abstract void registerView(AdViewBinder adViewBinder);

    public abstract void fillAdView(ActivityBridge activityBridge, String type);

    public abstract void renderAd(ActivityBridge activityBridge);

    /** Told once the template stands in its layer. */
    public void onAdLoaded(AdItem item, String type) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAdLoaded(adModel, getAdType());
    }

    @Override
    public void showAd(ActivityBridge activityBridge) {
        renderAd(activityBridge);
    }

    @Override
    public void closeAd() {
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adModel != null) {
            adModel.onAdClosed();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick() {
        if (adModel != null) {
            adModel.onAdClick();
        }
    }
}
