package app.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.EventRecord;

/**
 * The content of one loaded native ad (title, text, images, media view) and the hooks that bind it to a
 * view; it is filed under its AdItem so that the renderers find it.
 */
public abstract class AdClickTypes {
    protected final Context context;
    protected final AdItem mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected Object data;
    protected View mediaView;
    protected Bitmap mImage;
    /** The network's own icon view, when it gives one. */
    protected View iconView;
    protected HashMap extInfo = new HashMap();
    protected final List<String> mImageList = new ArrayList<>();
    protected ExpressRegistrar mRegisterViewListener;
    protected RegisterListener mRegisterListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected MediaListener mMediaListener;
    protected DownloadListener2 mDownloadListener;

    /** Binds an express ad's own view and its clickable views. */
    public interface ExpressRegistrar {
        void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Binds a self-drawn ad's container and its clickable views. */
    public interface RegisterListener {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** A click on one of the ad's controls. */
    public interface RegisterViewClickListener {
        enum Action { CLOSE, DOWNLOAD, DETAIL, PERMISSION, DEVELOPER, PRIVACY }

        void onClick(Action action, View view);
    }

    /** Told the state of the ad's video; every state is optional. */
    public interface MediaListener {
        default void onVideoLoad() {
        }

        default void onVideoAdStartPlay() {
        }

        default void onVideoAdPaused() {
        }

        default void onVideoAdComplete() {
        }

        default void onVideoError(int code, String message) {
        }

        default void onVideoAdContinuePlay() {
        }

        default void onProgressUpdate(long current, long duration) {
        }
    }

    /** Told the state of the ad's app download and texts; every state is optional. */
    public interface DownloadListener2 {
        default void onDownloadStart() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadFinished(int progress, String data) {
        }

        default void onDownloadFailed() {
        }

        default void onInstallFinish() {
        }

        default void onTitleChanged() {
        }

        default void onCallToActionChanged() {
        }

        default void onProgress(int progress) {
        }

        default void onStateChanged(int state, String data) {
        }

        default void onFailed(int code, String message) {
        }

        default void onFinished() {
        }

        default void onInstalled() {
        }
    }

    public AdClickTypes(Context context, AdItem item) {
        this.context = context;
        this.mADParam = item;
        AdOverlayManager.getInstance().putClickTypes(item, this);
    }

    public AdItem getAdItem() {
        return mADParam;
    }

    /** The state of the ad item, for the log. */
    public int status() {
        return mADParam.getStatus();
    }

    /** The ad's description, for the log. */
    public String detail() {
        return getDescription();
    }

    public AdItem getAdInfo() {
        return mADParam;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    /** The first image of the ad, or its icon when it has none. */
    public String getImageUrl() {
        return mImageList.isEmpty() ? mIconUrl : mImageList.get(0);
    }

    /** The ad's pages (its image urls), the thumbnail loader's name for them. */
    public List<String> getPages() {
        return mImageList;
    }

    public String getUrl() {
        return getImageUrl();
    }

    /** The fault recorded on the ad's item, if any. */
    public EventRecord getLoadError() {
        return mADParam == null ? null : mADParam.getRecord();
    }

    public String getType() {
        return renderType;
    }

    public String getDefaultUrl() {
        return getImageUrl();
    }

    public View getAdView() {
        return mediaView;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getHeadline() {
        return mTitle;
    }

    public String getBody() {
        return mDesc;
    }

    public String getDescription() {
        return mDesc;
    }

    public String getCallToAction() {
        return mButtonText;
    }

    public String getActionText() {
        return mButtonText;
    }

    /** Who offers the ad's app: its package. */
    public String getAdvertiser() {
        return mPackageName;
    }

    /** The text under an image ad. */
    public String getBottomText() {
        return mDesc;
    }

    /** The text of the ad's label. */
    public String getAdLogoText() {
        return getBottomText();
    }

    /** The small image the network gives with the ad. */
    public Bitmap getIconBitmap() {
        return mLogoBitmap;
    }

    /** The cover shown over a video ad. */
    public String getCoverUrl() {
        return getImageUrl();
    }

    public String getMainImageUrl() {
        return getImageUrl();
    }

    public String getSubtitle() {
        return mDesc;
    }

    public String getBrand() {
        return getAdvertiser();
    }

    public Bitmap getImageBitmap() {
        return mImage;
    }

    public Bitmap getMediaBitmap() {
        return mImage;
    }

    public View getIconView() {
        return iconView;
    }

    public Bitmap getBackgroundBitmap() {
        return mImage;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public String getRenderType() {
        return renderType;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public View getMediaView() {
        return mediaView;
    }

    public MediaListener getVideoListener() {
        return mMediaListener;
    }

    public void setDownloadListener(DownloadListener2 listener) {
        mDownloadListener = listener;
    }

    /** Hands the views of a self-drawn ad to the network's registrar, which makes them clickable. */
    public void registerView(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickableViews, params);
        }
    }

    public void bindView(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams params) {
        registerView(binder, clickableViews, params);
    }

    /** Hands a self-drawn ad's container and its clickable views to the network. */
    public void addChildView(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews,
                    params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
        }
    }

    /** The ad's image once it is loaded. */
    public Bitmap getCachedBitmap() {
        return mImage;
    }

    public void setImage(Bitmap image) {
        mImage = image;
    }

    public Bitmap getBitmap() {
        return mImage;
    }

    public void setBitmap(Bitmap image) {
        mImage = image;
    }

    /** A click on one control: its listener is told, and a close control closes the ad. */
    public void dispatchClick(RegisterViewClickListener.Action action, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(action, view);
        }
        if (action == RegisterViewClickListener.Action.CLOSE) {
            mADParam.nativeClose();
        }
    }
}
