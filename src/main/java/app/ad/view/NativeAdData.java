/*
 * Holds one native ad's content and callbacks on top of fields declared in AdClickTypes, created
 * from a context and the AdItem describing the ad. Setters and addImage/addImages fill it, and
 * views read it back through getters such as getTitle, getMediaView and getAdParam. Each accessor
 * works on an inherited field directly, with no validation.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.overlay.AdItem;

public class NativeAdData extends AdClickTypes {
    public NativeAdData(Context ctx, AdItem param) {
        super(ctx, param);
    }

    /**
     * Returns the value stored by setPackageName.
     */
    public String getPackageName2() {
        return mPackageName;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setRegisterViewListener(ExpressRegistrar registerViewListener) {
        this.mRegisterViewListener = registerViewListener;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.mLogoBitmap = logoBitmap;
    }

    /**
     * Opaque payload returned as Object by getData, so callers must know its real type.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    /**
     * Appends to the inherited image list; addImages appends a whole list in its given order.
     */
    public void addImage(String image) {
        mImageList.add(image);
    }

    public void addImages(List<String> images) {
        mImageList.addAll(images);
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    /**
     * The map is kept by reference, so later changes by the caller show through getExtInfo.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setRegisterViewClickListener(RegisterViewClickListener registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    public void setRegisterListener(RegisterListener listener) {
        this.mRegisterListener = listener;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public AdItem getAdParam() {
        return mADParam;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    public DownloadListener2 getDownloadListener() {
        return mDownloadListener;
    }
}
