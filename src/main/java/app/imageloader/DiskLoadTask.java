/*
 * Reads an image file from the loader's disk cache on a background Task and decodes it at full
 * size. The file path is looked up by URL in the loader's filePaths cache. A decoded bitmap is
 * wrapped in a SuccessRunnable and posted to the main handler. A missing file or a thrown error
 * calls onLoadFail directly on the thread running the task. The task talks only to the listener it
 * was built with, not to the loader's shared set of pending callbacks.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chi.lp.StringDecoder;

import java.io.File;

import app.common.core.base.codec.TextDecoder;
import app.sdk.core.base.executor.Task;
import app.sdk.core.base.util.Logger;
import app.sdk.core.base.util.MainThread;

// 从磁盘缓存读取图片，成功后在主线程回调
public class DiskLoadTask extends Task {
    public final String url;
    public final ImageLoader.LoadCallback listener;
    public final ImageLoader imageLoader;
    public DiskLoadTask(ImageLoader imageLoader,String url,ImageLoader.LoadCallback listener) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The path is read from filePaths several times, and each LruCache get also marks the
        // entry as recently used.
        if(new File(ImageLoader.getFilePaths(imageLoader).get(url)).exists()){
            try{
                Logger.debug(StringDecoder.decode(new byte[]{}, 100),  StringDecoder.decode(new byte[]{}, 195)+
                        ImageLoader.getFilePaths(imageLoader).get(url));
                final Bitmap bmp = BitmapFactory.decodeFile(
                        ImageLoader.getFilePaths(imageLoader).get(url));
                Logger.debug(StringDecoder.decode(new byte[]{}, 200),TextDecoder.decode(new byte[]{}, 78)+(bmp==null));
                Logger.debug(StringDecoder.decode(new byte[]{}, 178),TextDecoder.decode(new byte[]{}, 220)+bmp.getByteCount()+StringDecoder.decode(new byte[]{}, 18)+ ImageLoader.formatSize(bmp.getByteCount()));

                if(bmp!=null){
                    MainThread.getMainHandler().post(new SuccessRunnable(this, bmp));
                }
            }catch (Throwable t){
                listener.onLoadFail(url,StringDecoder.decode(new byte[]{}, 29));
                t.printStackTrace();
            }
        }else{
            // This failure is delivered on the executing thread and not posted to the main thread.
            listener.onLoadFail(url,StringDecoder.decode(new byte[]{}, 114));
        }
    }

}
