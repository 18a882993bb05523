/*
 * Passes a bitmap read from the disk cache to the task's listener when run on the main handler,
 * uncopied, printing anything the listener throws.
 */
package app.imageloader;

import android.graphics.Bitmap;

// 把磁盘缓存读取到的图片回调给监听者
public class SuccessRunnable implements Runnable{
    public final Bitmap bitmap;
    public final DiskLoadTask task;

    public SuccessRunnable(DiskLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try{
            task.listener.onLoadSuccess(task.url, bitmap);
        }catch (Throwable  e){
            e.printStackTrace();
        }
    }
}
