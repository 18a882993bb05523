/*
 * Static bitmap helpers that fetch an image or a file over HTTP on a one-shot worker thread while
 * the caller blocks, decode bitmaps from raw resources and files, resize them, and shrink a bitmap
 * until its PNG encoding fits within maxSize bytes. downloadBitmap hands each successful result to
 * storeBitmap, which keeps the latest bitmap in the shared static field loading. Both network
 * methods block the calling thread on a CountDownLatch until the worker counts it down.
 */
package app.assets.archive;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import app.text.archive.util.codec.TextDecoder;

import com.chi.lp.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageUtils {
	
	/**
	 * Quality argument for every PNG compress call; PNG is lossless, so output size depends only
	 * on pixel dimensions and content.
	 */
	private  final static  int key = 100;
	/**
	 * Connect and read timeout in milliseconds for both downloads, so each stage waits up to 10
	 * seconds.
	 */
	private  final static  int persistent = 10000;
	/**
	 * Amount subtracted from the compression scale on each pass while the scale is still above it.
	 */
	private static final float scaleStep = 0.1f;
	/**
	 * Upper bound in bytes (32768) for the PNG output of compressBitmap.
	 */
	private static final int maxSize = 32 * 1024;
	
	/**
	 * Most recent bitmap passed to storeBitmap; shared by all callers and overwritten on each
	 * successful downloadBitmap.
	 */
	private static Bitmap loading;

	private ImageUtils() {
	}

	/**
	 * Fetches and decodes an image while the caller waits on the latch; returns null when the
	 * status is not 200, the body cannot be decoded, or an exception is caught.
	 */
	public static Bitmap downloadBitmap(final String url) {
		final CountDownLatch latch = new CountDownLatch(1);
		// One-element array lets the anonymous Runnable hand back its result, and the latch makes
		// that write visible to the waiting thread.
		final Bitmap[] result = new Bitmap[1];
		ExecutorService singleExec = Executors.newSingleThreadExecutor();
		singleExec.execute(new Runnable() {

			@Override
			public void run() {
				HttpURLConnection urlConnection = null;
				InputStream in = null;
				try {
					URL _url = new URL(url);
					urlConnection = (HttpURLConnection) _url.openConnection();
					urlConnection.setReadTimeout(persistent);
					urlConnection.setConnectTimeout(persistent);
					urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, 146));
					int statusCode = urlConnection.getResponseCode();
					if (statusCode == HttpURLConnection.HTTP_OK) {
						in = urlConnection.getInputStream();
						Bitmap bitmap = BitmapFactory.decodeStream(in);
						storeBitmap(bitmap);
						result[0] = bitmap;
					}
					// Counted down on both the success and the exception path, so the caller is
					// released whether the request works or fails.
					latch.countDown();
				} catch (Exception e) {
					e.printStackTrace();
					latch.countDown();
				} finally {
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		try {
			// If this wait is interrupted, the method returns at once with whatever the worker has
			// stored so far, usually null.
			latch.await();
		}catch(InterruptedException ie){
			ie.printStackTrace();
		}
		return result[0];
	}
	
	/**
	 * Records src as the shared loading bitmap and returns the same reference.
	 */
	public static Bitmap storeBitmap(Bitmap src){
		loading =  src;
		return loading;
	}

	/**
	 * Returns null if the resource cannot be opened or decoded, because every exception is
	 * swallowed here.
	 */
	public static Bitmap decodeRawResource(Resources res, int resId) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			TypedValue value = new TypedValue();
			is = res.openRawResource(resId, value);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}

	/**
	 * Resizes to exactly w by h, with a separate factor per axis: for example, 200x100 to 100x100
	 * uses factors 0.5 and 1.0. Filtering is enabled for smoother output.
	 */
	public static Bitmap scaleBitmap(Bitmap src, int w, int h) {
		int width = src.getWidth();
   		 int height = src.getHeight();
   		 Matrix matrix = new Matrix();
   		 float scaleWidth = ((float) w / width);
   		 float scaleHeight = ((float) h / height);
   		 matrix.postScale(scaleWidth, scaleHeight);
   		 Bitmap newbmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
   		 
   		    int newWidth = newbmp.getWidth();
   	    int newHeight = newbmp.getHeight();
   	    return newbmp;
	}
	
	public static byte[] toPngBytes(Bitmap src, boolean recycle){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Encoding happens before the optional recycle, because a recycled bitmap can no longer be
		// compressed.
		src.compress(Bitmap.CompressFormat.PNG, key , bos);
		if(recycle){
			src.recycle();
		}
		byte[] bytes = bos.toByteArray();
		try {
			bos.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * 逐步缩小图片，直到PNG数据不超过32KB
	 * @param src
	 */
	public static Bitmap compressBitmap(Bitmap src){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Logger2.debug(StringDecoder.decode(new byte[]{}, 171), TextDecoder.decode(new byte[]{}, 195));
		int src_width = src.getWidth();
        int src_height = src.getHeight();
        
        bos.reset();
        src.compress(Bitmap.CompressFormat.PNG, key, bos);
        // Assumes PNG size grows with pixel area, so the side factor is the square root of the
        // size ratio: a 131072-byte PNG gives sqrt(32768/131072) = 0.5.
        float scale = (float)Math.sqrt((double) maxSize / (bos.toByteArray().length));
        if(scale > 0){
        	 Bitmap temp = src;
        	 // Each pass rescales the original src, not the previous result, so scale is always
        	 // relative to the source size. If the first encoding already fits, the loop is
        	 // skipped and src is returned.
        	 while (bos.toByteArray().length > maxSize ) {
        		if(scale <= 0){
        			break;
        		}
        		Matrix matrix = new Matrix();
   		   	    matrix.postScale(scale, scale);
   		        Bitmap newbmp = Bitmap.createBitmap(src, 0, 0, src_width, src_height, matrix, true);
   	          	temp = newbmp;
   	          	// The logged size is that of the previous encoding, since bos is refilled only
   	          	// below.
   	          	String log = TextDecoder.decode(new byte[]{}, 212) +scale+StringDecoder.decode(new byte[]{}, 119)+src_width+TextDecoder.decode(new byte[]{}, 124)+src_height+StringDecoder.decode(new byte[]{}, 116)+bos.toByteArray().length;
   	          	Logger2.debug(StringDecoder.decode(new byte[]{}, 41),log);
   	          	bos.reset();
   	          	temp.compress(Bitmap.CompressFormat.PNG, key, bos);
   	          	// Scale is reduced by subtraction only while it exceeds scaleStep, which keeps it
   	          	// positive. After that it is halved, and the break above covers the case where
   	          	// halving underflows to zero.
   	          	if(scale > scaleStep ){
   	          		scale -= scaleStep;
   	          	}else {
					scale *= 0.5f;
				}
        	 }
        	 
        	 Logger2.debug(StringDecoder.decode(new byte[]{}, 115), TextDecoder.decode(new byte[]{}, 243));
	    	 return temp;
        }
         
	       
		return src; 
	}
	
	/**
	 * Returns null for a null path, a missing file, or content BitmapFactory cannot decode.
	 */
	public static Bitmap decodeFile(String pathName){
		if(pathName == null ){
			return null;
		}
		Bitmap bitmap = null;
		FileInputStream streamIn = null;
		try {
			streamIn = new FileInputStream(pathName);
			bitmap  = BitmapFactory.decodeStream(streamIn);
		}catch(FileNotFoundException fe){
			fe.printStackTrace();
		}finally{
			
			if(streamIn != null){
				try {
					streamIn.close();
					streamIn = null;
				}catch(IOException e){
					
				}
			}
		}
		
		return bitmap;
	}
	
	
	/**
	 * 下载文件
	 * 
	 * @param 
	 *     url  文件接口
	 * @param 
	 *     path 全路径
	 */
	public static String downloadFile(final String url,final String path ){
		final CountDownLatch latch = new CountDownLatch(1);
		ExecutorService singleExec = Executors.newSingleThreadExecutor();
		// The worker opens, and so truncates, this file before sending the request, so a failed or
		// non-200 download leaves it empty; the absolute path is returned either way.
		final File file = new File(path);
		 singleExec.execute(new Runnable() {
			
			@Override
			public void run() {
				InputStream in = null;
				FileOutputStream stream = null;
				try {
					stream = new FileOutputStream(file);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				HttpURLConnection connection = null;
				try {
					URL _url = new URL(url);
					connection = (HttpURLConnection) _url.openConnection();
					connection.setReadTimeout(persistent);
					connection.setConnectTimeout(persistent);
					connection.setRequestMethod(TextDecoder.decode(new byte[]{}, 109));
					int code = connection.getResponseCode();
					if(code ==  HttpURLConnection.HTTP_OK){
						in = connection.getInputStream();
						byte[] buffer = new byte[1024];
						int count = -1;
						// Copies in 1024-byte chunks until read reports end of stream.
						while((count=in.read(buffer)) > 0){
							stream.write(buffer, 0, count);
						}
					}
					latch.countDown();
				}catch(Exception e){
					e.printStackTrace();
					latch.countDown();
				}finally{
					if(connection != null){
						connection.disconnect();
					}
					if(in != null){
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		try {
			latch.await();
		}catch(InterruptedException ie){
			ie.printStackTrace();
		}
		 
		 return file.getAbsolutePath();  
	}
}
