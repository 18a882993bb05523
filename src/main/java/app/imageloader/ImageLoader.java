/*
 * Downloads images with a shared OkHttpClient, caches them as files in a private app directory
 * indexed in memory by URL, and reports results to LoadCallback listeners. loadBitmap first serves
 * a decodable cached file through a DiskLoadTask. Otherwise, requests for the same URL share one
 * download, and their listeners are collected in callbacksByUrl until notifySuccess or
 * notifyFailure drains the set and removes it on the main thread. The OkHttp callback measures the
 * image, stores small unsampled images byte for byte, and downsamples and recompresses the rest
 * through compressBitmap before caching. Static helpers expose private state and methods to
 * DiskLoadTask and other classes in the package.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.chi.lp.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import app.common.core.base.codec.TextDecoder;
import app.media.request.ImageFetcher;
import app.sdk.core.base.executor.TaskExecutor;
import util.singleton.Singleton;
import app.sdk.core.base.util.Logger;
import app.sdk.core.base.util.MainThread;
import app.assets.archive.Md5Util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * getInstance returns the object Singleton keeps for this class; the filePaths index and
 * callbacksByUrl are plain in-memory fields, so they start empty in every process.
 */
public class ImageLoader extends Singleton {
    private final static String LOG_TAG = StringDecoder.decode(new byte[]{}, 23);
    /**
     * Shared by every download; enqueue runs requests asynchronously and invokes the Callback on
     * OkHttp's own worker threads.
     */
    public OkHttpClient client = new OkHttpClient();
    /**
     * Zero means not yet measured; getCacheSizeForDevice fills it on first use.
     */
    private float maxMemoryMb = 0; // 运行时最大可用内存
    private int minCacheSize = 128; // 最小缓存尺寸
    private int lowMemCacheSize = 256; // 低端机缓存尺寸
    private int midCacheSize = 512; // 中规格缓存尺寸
    private int highCacheSize = 1024; // 高规格缓存尺寸
    private int maxCacheSize = 2048; // 大规格缓存尺寸
    /**
     * Maps a request URL to the absolute path of its cached file, holding at most 500 entries and
     * evicting the least recently used; writeFile adds entries after a successful write.
     */
    private LruCache<String, String> filePaths = new LruCache<>(500);

    /**
     * URL to the listeners waiting on a running download; a present key means a download is in
     * flight, and the notify methods post only when the key exists and remove it after dispatch.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> callbacksByUrl = new ConcurrentHashMap<>();
    private LruCache<String, Bitmap> memoryCache = new LruCache<>(500);

    @Deprecated
    public ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return (ImageLoader) Singleton.getInstance(ImageLoader.class);
    }

    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String msg);
    }

    /**
     * priority is not used; every call goes straight to loadBitmap.
     */
    public void loadWithPriority(final Context context, final String url, int priority, final LoadCallback listener) {
        loadBitmap(context, url, listener);
    }

    /**
     * find accepts a match anywhere in the name rather than requiring the whole string to match;
     * the pattern is compiled again on every call.
     */
    public boolean isUrl(String mURL) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 94));

        return pattern.matcher(mURL).find();

    }



    public void load(final Context context, final String url, final LoadCallback listener) {
        loadWithPriority(context, url, 2, listener);

    }

    /**
     * Takes one of three routes: a decodable cached file is loaded off-thread by DiskLoadTask; a
     * URL already downloading only gains another listener; otherwise a new download is registered
     * and enqueued. Disk-path failures can arrive on the executor or caller thread, while download
     * results arrive on the main thread.
     */
    public void loadBitmap(final Context context, final String url, final LoadCallback listener) {

        // isDiskCached fully decodes the file to prove it is readable, so a hit costs one decode
        // here and another in DiskLoadTask.
        if (isDiskCached(url)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 100) + url);
            loadCachedFile(url, listener);
            return;
        }
        // A download for this URL is already registered, so the listener joins its set instead of
        // starting a second request; CopyOnWriteArraySet allows adding while the main thread
        // iterates, and an identical listener object is kept once.
        if (callbacksByUrl.containsKey(url)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 86) + url);
            CopyOnWriteArraySet<LoadCallback> pendingListeners = callbacksByUrl.get(url);
            if (pendingListeners == null) {
                pendingListeners = new CopyOnWriteArraySet<>();
            }
            pendingListeners.add(listener);
            return;
        }
        try {
            //文件名匹配isUrl时对其进行URL编码，只需处理路径最后的名称部分
            String new_url = url;
            // lastIndexOf returns -1 when the decoded separator is absent, making nameStart 0 so
            // the URL is used unchanged; otherwise only the text after the last separator is
            // encoded and everything before it is kept.
            int nameStart = url.lastIndexOf(TextDecoder.decode(new byte[]{}, 227)) + 1;
            if (nameStart > 0) {
                String file_name = url.substring(nameStart);
                // URLEncoder.encode with a charset name throws UnsupportedEncodingException for an
                // unknown name; that and any other error here reach the outer catch.
                String encode = isUrl(file_name)
                        ? URLEncoder.encode(file_name, TextDecoder.decode(new byte[]{}, 13)) : file_name;
                new_url = url.substring(0, nameStart) + encode;
            }

            // Request.Builder.url throws IllegalArgumentException for a URL OkHttp cannot parse,
            // which the outer catch turns into a failure callback.
            Request request = new Request.Builder().get().url(new_url).build();
            Logger.debug(TextDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 134) + url);
            Logger.debug(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 213) + new_url);
            final CopyOnWriteArraySet<LoadCallback> listeners = new CopyOnWriteArraySet<>();
            listeners.add(listener);
            // The set is keyed by the caller's original url, not new_url, so later calls with the
            // same string join this download and the disk cache is keyed the same way.
            callbacksByUrl.put(url, listeners);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network errors go through notifyFailure, which posts to the main thread and
                    // clears every listener of the URL.
                    notifyFailureOf(ImageLoader.this, url, StringDecoder.decode(new byte[]{}, 210) + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Reads the whole body into memory; measuring, decoding and caching all
                        // work from this one array.
                        byte[] bytes = response.body().bytes();
                        // 需要判断图片大小是否符合要求，不符合的进行压缩处理，然后进行缓存，下次来了就直接使用压缩图
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds fills outWidth and outHeight without allocating
                        // pixels, giving calculateSampleSize the image dimensions.
                        options.inJustDecodeBounds = true;
                        //获得图片原始尺寸
                        ByteArrayInputStream mByInput = new ByteArrayInputStream(bytes);
                        BitmapFactory.decodeStream(mByInput, null, options);
                        mByInput.close();
                        // Integer division makes compressSize -1 for bodies under 81920 bytes and
                        // at least 0 otherwise; for example, 204800 bytes gives 204800 / 81920 - 1
                        // = 1.
                        int compressSize = bytes.length / MAX_FILE_BYTES - 1;
                        // MAX_DECODE_BYTES (262144) is passed as the pixel limit with no side
                        // limit; a 1024x1024 image gives ceil(sqrt(1048576 / 262144)) = 2, so
                        // sampleSize is 2.
                        int sampleSize = calculateSampleSize(options, -1, MAX_DECODE_BYTES);
                        options.inSampleSize = sampleSize;
                        // 压缩后
                        if (sampleSize > 1) {
                            // Estimates the size after sampling by dividing by sampleSize squared:
                            // 1048576 bytes sampled by 2 gives 262144 / 81920 - 1 = 2.
                            compressSize = (bytes.length / (sampleSize * sampleSize) / MAX_FILE_BYTES) - 1;
                        }
                        Logger.debug(TextDecoder.decode(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 67) + formatSize(bytes.length));
                        if (compressSize > 1) {
                            Logger.debug(StringDecoder.decode(new byte[]{}, 76), TextDecoder.decode(new byte[]{}, 75) + options.inSampleSize);
                        }
                        // Switched back so the decode below returns real pixels with inSampleSize
                        // applied.
                        options.inJustDecodeBounds = false;
                        // An image is cached byte for byte only when it needs no sampling and is
                        // under 81920 bytes; all other images are decoded sampled and pass through
                        // compressBitmap.
                        if (sampleSize < 2 && compressSize < 0) {
                            // 开始保存图片
                            Logger.debug(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 184));
                            // writeFile records the path in filePaths, and the reads that follow
                            // depend on that entry being present.
                            writeFileOf(ImageLoader.this, context, url, bytes);
                            Logger.debug(StringDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 183) + getFilePaths(
                                    ImageLoader.this).get(url));
                            File file2 = new File(getFilePaths(ImageLoader.this).get(url));
                            Logger.debug(StringDecoder.decode(new byte[]{}, 251),
                                         file2.exists() + StringDecoder.decode(new byte[]{}, 53) + getFilePaths(ImageLoader.this).get(url)
                                                 + StringDecoder.decode(new byte[]{}, 215) + file2.getTotalSpace());
                            Bitmap bmp = BitmapFactory.decodeFile(getFilePaths(ImageLoader.this).get(url));
                            if (bmp == null) {
                                Logger.debug(TextDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 122));
                                bmp = decodeBitmapBytes(bytes);
                            }
                            // The bitmap delivered to listeners is a fresh decode of the
                            // downloaded bytes; when that yields null, ImageFetcher is asked for
                            // the original URL.
                            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                            Bitmap b2 = BitmapFactory.decodeStream(bis);
                            bis.close();
                            if (b2 != null) {
                                notifySuccessOf(ImageLoader.this, url, b2);
                                return;
                            }
                            // 仍然解码失败时交给ImageFetcher加载
                            Future<Bitmap> future = ImageFetcher.with(context).asBitmap().load(url).submit();
                            Bitmap b3 = null;
                            try {
                                b3 = future.get();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (b3 != null) {
                                notifySuccessOf(ImageLoader.this, url, b3);
                                return;
                            }
                        } else {
                            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                            // Decodes with the computed inSampleSize, so each side shrinks by that
                            // factor.
                            Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
                            bis.close();
                            if (bitmap != null) {
                                Logger.debug(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 95));
                                // 加载到bitmap后，就压缩文件并缓存
                                compressBitmapOf(ImageLoader.this, context, 90, url, bitmap);
                                if (bitmap != null) {
                                    notifySuccessOf(ImageLoader.this, url, bitmap);
                                    return;
                                }
                            }

                        }
                        // Reached when every decode route produced no bitmap.
                        notifyFailureOf(ImageLoader.this, url, TextDecoder.decode(new byte[]{}, 22));

                    }
                    catch (Throwable e) {
                        e.printStackTrace();
                        // Any exception in this callback, including from writing or compressing,
                        // reports failure to every listener of the URL.
                        notifyFailureOf(ImageLoader.this, url, StringDecoder.decode(new byte[]{}, 100) + e.getMessage());

                    }

                }
            });
        }

        catch (Throwable e) {
            // Registers the listener if the throw happened before its set was stored, because
            // notifyFailure posts nothing for an absent key; putIfAbsent leaves an existing set
            // untouched.
            callbacksByUrl.putIfAbsent(url, new CopyOnWriteArraySet<>(Collections.singleton(listener)));
            notifyFailure(url, TextDecoder.decode(new byte[]{}, 191) + e.getMessage());
        }


    }

    //使用inSample对原始位图进行重采样
    public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        // Raw values up to 8 are rounded up to the next power of two, and larger ones up to a
        // multiple of 8: 3 becomes 4, 7 becomes 8, 21 becomes 24, and 1 or less stays 1.
        int initialSize = computeRawSampleSize(options, minSideLength, maxNumOfPixels);
        // 将inSampleSize调整为power of 2（2的n次方），会比任意的调整更有效率
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * lowerBound is the smallest factor keeping w*h/factor² within maxNumOfPixels, and upperBound
     * is the largest keeping both sides at least minSideLength; -1 disables either limit. For
     * 4000x3000 with a budget of 262144, lowerBound is ceil(sqrt(45.78)) = 7.
     */
    private static int computeRawSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound;
        if (minSideLength == -1) {
            // 128 stands for no side limit; a pixel budget that needs more than 128 still returns
            // lowerBound through the next check.
            upperBound = 128;
        } else {
            double min = minSideLength;
            upperBound = (int) Math.min(Math.floor(w / min), Math.floor(h / min));
        }
        // When the two limits conflict, the stronger downsampling wins.
        if (upperBound < lowerBound) {
            // 返回较大的inSampleSize值
            return lowerBound;
        }
        // With neither limit given the image is decoded at full size.
        if ((((maxNumOfPixels == -1) && (minSideLength == -1)))) {
            // 不压缩图片
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }


    /**
     * Target size of a cached file, 81920 bytes.
     */
    private static final int MAX_FILE_BYTES = 80 * 1024;
    /**
     * 65536 pixels, the budget used when shrinking an oversized PNG.
     */
    private static final int MAX_SAMPLE_PIXELS = 256 * 256;
    /**
     * 65536 × 4 = 262144, passed to calculateSampleSize as a pixel count for the download decode.
     */
    private static final int MAX_DECODE_BYTES = MAX_SAMPLE_PIXELS * 4;

    /**
     * Encodes opaque bitmaps as JPEG at falling quality and bitmaps with alpha as PNG, shrinking
     * the PNG when it exceeds 81920 bytes. It then writes the result to the disk cache under url
     * and returns the possibly scaled bitmap.
     */
    private Bitmap compressBitmap(Context context, int quality, String url, Bitmap bitmap) {
        try {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat fm = null;
            if (!bitmap.hasAlpha()) {
                Logger.debug(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 125));
                fm = Bitmap.CompressFormat.JPEG;
                //按质量逐步压缩，直到不超过80K或质量降到5以下
                while (mByteArrayOutputStream.toByteArray().length > MAX_FILE_BYTES && (quality > 5) || quality == 90) {
                    mByteArrayOutputStream.reset();//重置所有数据，便于重复使用
                    bitmap.compress(fm, quality, mByteArrayOutputStream);//开始保存最高质量，如果小于临界点就不在，否则继续压缩
                    quality -= 5;
                }

            } else {
                Logger.debug(StringDecoder.decode(new byte[]{}, 172),
                             TextDecoder.decode(new byte[]{}, 110));
                fm = Bitmap.CompressFormat.PNG;
                // PNG is lossless on Android and ignores the quality argument.
                bitmap.compress(fm, quality, mByteArrayOutputStream);
                if (mByteArrayOutputStream.toByteArray().length > MAX_FILE_BYTES) {
                    Bitmap scaleBitmap = null;
                    Logger.debug(TextDecoder.decode(new byte[]{}, 247),
                                 TextDecoder.decode(new byte[]{}, 113) + formatByteSize(mByteArrayOutputStream.toByteArray().length));

                    // 根据压缩后的数据计算采样率，缩小图片
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    //获得图片原始尺寸
                    ByteArrayInputStream mByInput = new ByteArrayInputStream(mByteArrayOutputStream.toByteArray());
                    BitmapFactory.decodeStream(mByInput, null, options);
                    // The factor comes from the PNG's own dimensions against 65536 pixels:
                    // 1024x1024 gives ceil(sqrt(16)) = 4, decoding to 256x256.
                    options.inSampleSize = calculateSampleSize(options, -1, MAX_SAMPLE_PIXELS);
                    options.inJustDecodeBounds = false;
                    // RGB_565 stores 2 bytes per pixel, against 4 for ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    mByInput = new ByteArrayInputStream(mByteArrayOutputStream.toByteArray());
                    scaleBitmap = BitmapFactory.decodeStream(mByInput, null, options);
                    mByteArrayOutputStream.reset();
                    scaleBitmap.compress(fm, quality, mByteArrayOutputStream);
                    // Callers using the return value receive the scaled bitmap.
                    bitmap=scaleBitmap;
                }
            }

            // The file receives whatever bytes were last encoded into the buffer, JPEG or PNG.
            writeFile(context, url, mByteArrayOutputStream.toByteArray());
            mByteArrayOutputStream.close();
        } catch (IOException
                e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A URL counts as cached only if it has a recorded path and the file there decodes; a deleted
     * or unreadable file returns false, so loadBitmap downloads again. The decoded bitmap is
     * discarded.
     */
    private boolean isDiskCached(String url) {
        if (filePaths.get(url) == null) {
            return false;
        } else {
            String resultPath = filePaths.get(url);
            Bitmap res = BitmapFactory.decodeFile(resultPath);

            return (res != null);
        }
    }

    public static String formatSize(long size) {
        return formatByteSize(size);
    }

    /**
     * Picks the largest unit not above the size: 1536 bytes is under 1 << 20, so 1536 / 1024 = 1.5
     * is formatted with the suffix for that range; zero returns a fixed string without formatting.
     */
    private static String formatByteSize(long size) {
        DecimalFormat format = new DecimalFormat(TextDecoder.decode(new byte[]{}, 105));
        String resultBuffer = StringDecoder.decode(new byte[]{}, 3);
        if (size == 0) {
            return resultBuffer;
        }
        if (size < 1024) {
            resultBuffer = format.format((double) size) + TextDecoder.decode(new byte[]{}, 96);
        } else if (size < (1 << 20)) {
            resultBuffer = format.format((double) size / (1 << 10)) + StringDecoder.decode(new byte[]{}, 108);
        } else if (size < (1 << 30)) {
            resultBuffer = format.format((double) size / (1 << 20)) + StringDecoder.decode(new byte[]{}, 39);
        } else {
            resultBuffer = format.format((double) size / (1 << 30)) + StringDecoder.decode(new byte[]{}, 235);
        }
        return resultBuffer;
    }

    /**
     * A missing path at this point is reported synchronously on the caller's thread, bypassing
     * callbacksByUrl and the main-thread post.
     */
    private void loadCachedFile(final String url, final LoadCallback listener) {
        if ((this.filePaths) != null && (this.filePaths.get(url) != null)) {
            TaskExecutor executor = TaskExecutor.getInstance();
            executor.execute(new DiskLoadTask(ImageLoader.this, url, listener));
        } else {
            String msg = TextDecoder.decode(new byte[]{}, 110);
            listener.onLoadFail(url, msg);
        }
    }

    //将数据写入缓存目录，文件名由url生成
    private void writeFile(Context context, String url, byte[] bytes) {
        // getDir creates the named private directory if it is absent; ensureCacheDir then clears
        // leftover files when the index is empty.
        File cacheDir = context.getDir(TextDecoder.decode(new byte[]{}, 57),
                                       Context.MODE_PRIVATE);
        ensureCacheDir(cacheDir);
        try {
            // The file name is Md5Util.md5(url); FileOutputStream truncates an existing file of
            // that name.
            File file = new File(cacheDir.getAbsolutePath(), Md5Util.md5(url));
            Logger.debug(TextDecoder.decode(new byte[]{}, 190), TextDecoder.decode(new byte[]{}, 25) + file.getAbsolutePath());
            FileOutputStream fosfrom = new FileOutputStream(file);
            fosfrom.write(bytes);
            Logger.debug(StringDecoder.decode(new byte[]{}, 11),
                         TextDecoder.decode(new byte[]{}, 218) + formatSize(file.length()));
            fosfrom.flush();
            fosfrom.close();
            // Recorded only after writing and closing succeed; an IOException leaves filePaths
            // without this URL and is only logged.
            filePaths.put(url, file.getAbsolutePath());
        } catch (IOException t) {
            String msg = StringDecoder.decode(new byte[]{}, 104) + t.getMessage();
            Logger.debug(TextDecoder.decode(new byte[]{}, 239), msg);
        }
    }

    /**
     * Because filePaths lives in memory, an empty index treats every file in an existing directory
     * as orphaned and deletes it, ignoring each delete result.
     */
    private void ensureCacheDir(File cacheDir) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            if (filePaths.size() == 0) {
                //没有缓存记录时，删除缓存目录下的所有文件
                File[] files = cacheDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        file.delete();
                    }
                }

            }
        }
    }

    private void removeCallbacks(String url) {
        callbacksByUrl.remove(url);
    }

    /**
     * Delivers on the main thread. Each listener gets its own mutable RGB_565 copy, and the
     * passed-in bitmap is recycled after the loop, so callers must not use it afterwards. A failed
     * copy reports failure to that listener alone.
     */
    private void notifySuccess(final String url, final Bitmap bitmap) {
        if (callbacksByUrl.containsKey(url)) {
            MainThread.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> listeners = callbacksByUrl.get(url);
                    if ((listeners != null) && (listeners.size() > 0)) {
                        for (LoadCallback listener : listeners) {
                            try {
                                Bitmap clone = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (clone != null) {
                                    listener.onLoadSuccess(url, clone);
                                } else {
                                    listener.onLoadFail(url, StringDecoder.decode(new byte[]{}, 207));
                                }
                            } catch (Exception e) {
                                listener.onLoadFail(url, TextDecoder.decode(new byte[]{}, 95));
                            }
                        }
                        listeners.clear();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // Removing the key lets the next loadBitmap for this URL read the disk cache
                    // or start a new download.
                    removeCallbacks(url);
                }
            });
        }
    }

    /**
     * Uses the same main-thread dispatch as notifySuccess, without any bitmap handling.
     */
    private void notifyFailure(final String url, final String message) {
        if (callbacksByUrl.containsKey(url)) {
            MainThread.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> listeners = callbacksByUrl.get(url);
                    if ((listeners != null) && (listeners.size() > 0)) {
                        for (LoadCallback listener : listeners) {
                            listener.onLoadFail(url, message);
                        }
                        listeners.clear();
                    }
                    removeCallbacks(url);
                }
            });
        }
    }

    public static void removeCallbacksOf(ImageLoader loader, String url) {
        loader.removeCallbacks(url);
    }

    public static void notifyFailureOf(ImageLoader loader, String url, String message) {
        loader.notifyFailure(url, message);
    }

    public static void notifySuccessOf(ImageLoader loader, String url, Bitmap bitmap) {
        loader.notifySuccess(url, bitmap);
    }

    public static ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> getCallbacksByUrl(ImageLoader loader) {
        return loader.callbacksByUrl;
    }

    /**
     * Returns the live LruCache, so lookups through it also update recency.
     */
    public static LruCache<String, String> getFilePaths(ImageLoader loader) {
        return loader.filePaths;
    }

    public static void writeFileOf(ImageLoader loader, Context context, String url, byte[] bytes) {
        loader.writeFile(context, url, bytes);
    }

    public static Bitmap compressBitmapOf(ImageLoader loader, Context context, int quality, String url, Bitmap bitmap) {
        return loader.compressBitmap(context, quality, url, bitmap);
    }

    // 根据运行时最大可用内存（MB）选择对应的缓存尺寸档位
    private int getCacheSizeForDevice() {
        // The heap limit in megabytes is computed once, then matched to the first tier it does not
        // exceed: 192 returns 256, and anything over 1024 returns 2048.
        if (maxMemoryMb == 0) {
            maxMemoryMb = (float)((double) Runtime.getRuntime().maxMemory() / (1024 * 1024)); //转换成兆
        }
        if (maxMemoryMb <= minCacheSize) {
            return minCacheSize;
        } else if (maxMemoryMb <= lowMemCacheSize) {
            return lowMemCacheSize;
        } else if (maxMemoryMb <= midCacheSize) {
            return midCacheSize;
        } else if (maxMemoryMb <= highCacheSize) {
            return highCacheSize;
        } else {
            return maxCacheSize;
        }
    }

    // 图片解码，将字节数组转为bitmap
    public static Bitmap decodeBitmapBytes(byte[] bytes) {

        // 创建解码参数
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // 设置inSampleSize
        mOptions.inSampleSize = 1;
        // inSampleSize 1 decodes at full resolution; decodeStream gives null when the bytes are
        // not a decodable image.
        InputStream mByInput = new ByteArrayInputStream(bytes);
        SoftReference<Bitmap> mRes = new SoftReference<>(BitmapFactory.decodeStream(mByInput, null, mOptions)); // 转为Bitmap
        Bitmap mBitBackgr = mRes.get(); // 取出软引用中的Bitmap
        try {
            mByInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitBackgr;
    }
}
