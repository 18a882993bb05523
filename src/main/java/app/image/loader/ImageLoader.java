package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.common.function.Consumer2;
import app.common.function.Resource;

/**
 * 图片加载器接口
 */
public interface ImageLoader {
    /** Glide's request builder for {@code ctx}, as the image grids call it. */
    static com.bumptech.glide.RequestManager with(Context ctx) {
        return com.bumptech.glide.Glide.with(ctx);
    }


    /**
     * 加载Bitmap
     * @param ctx 上下文
     * @param data 图片数据
     * @param width 目标宽度
     * @param height 目标高度
     * @param cornerRadius 圆角半径
     * @param callback 结果回调
     */
    boolean loadBitmap(Context ctx, Object data, int width, int height, 
                       int cornerRadius, Consumer2<Resource<Bitmap>> callback);

    /**
     * 预加载Bitmap
     * @param ctx 上下文
     * @param data 图片数据
     * @param width 目标宽度
     * @param height 目标高度
     * @param callback 结果回调
     */
    boolean preloadBitmap(Context ctx, Object data, int width, int height,
                          Consumer2<Resource<Bitmap>> callback);

    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param data 图片数据
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param placeholder 占位图资源ID
     * @param errorPlaceholder 错误占位图资源ID
     */
    boolean loadIntoView(ImageView imageView, Object data, int targetWidth, 
                        int targetHeight, int placeholder, int errorPlaceholder);

    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param data 图片数据
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param placeholder 占位图资源ID
     * @param errorPlaceholder 错误占位图资源ID
     */
    boolean loadIntoViewCached(ImageView imageView, Object data, int targetWidth,
                              int targetHeight, int placeholder, int errorPlaceholder);

    /**
     * 加载图片到ImageView
     * @param imageView 目标ImageView
     * @param data 图片数据
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param placeholder 占位图资源ID
     * @param errorPlaceholder 错误占位图资源ID
     * @param cornerRadius 圆角半径
     */
    boolean loadIntoViewSized(ImageView imageView, Object data, int targetWidth,
                             int targetHeight, int placeholder, int errorPlaceholder,
                             int cornerRadius);

    /**
     * 下载图片
     * @param ctx 上下文
     * @param data 图片数据
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param callback 结果回调
     */
    boolean downloadBitmap(Context ctx, Object data, int targetWidth, int targetHeight,
                          Consumer2<Resource<Bitmap>> callback);
}
