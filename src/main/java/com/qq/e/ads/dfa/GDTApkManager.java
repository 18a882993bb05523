/*
 * Wraps a DFA delegate from the SDK plugin's POFactory and forwards load and install requests to
 * it. The constructor starts initialization only if the SDK is already initialized. initialize
 * reads the factory on the SDK executor, then creates the delegate on the main thread. Until that
 * main-thread step ends, loadGDTApk calls are only counted in pendingLoads, and they are replayed
 * once delegateReady is set. startInstall does nothing while no delegate exists.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chi.lp.ByteStringDecoder;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

import encoded.strings.runtime.codec.support.StringDecoder;

/**
 * <h1>GDTApkManager</h1>
 * <p>
 * GDTApk SDK开放接口
 * </p>
 * <p>
 * 使用方法：<br/>
 * 
 * <pre>
 * GDTApkManager yder = new GDTApkManager(appContext, listener);
 * yder.loadGDTApk();
 *          ...
 * yder.startInstall(new GDTApk());
 * </pre>
 * 
 * </p>
 */
public class GDTApkManager {

	public DFA delegate;
	public Context context;
	/**
	 * Stays false unless initialize passed its checks; while it is false, loadGDTApk returns at
	 * once.
	 */
	public boolean requested = false;

	/**
	 * <h3>和delegate关联加载标识</h3>
	 * <p>
	 * delegateReady作为一个标记delegate是否已经关联上的标记位，来确保loadGDTApk一定会执行。
	 * </p>
	 */
	public boolean delegateReady = false;
	/**
	 * <h3>延迟加载计数</h3>
	 */
	public AtomicInteger pendingLoads = new AtomicInteger(0);

	/**
	 * <h2>
	 * 构造GDTApkManager对象
	 * </h2>
	 * <p>
	 * 仅当SDK已初始化时才会进行初始化。
	 * </p>
	 * 
	 * @param context
	 *            App的context
	 * @param listener
	 *            监听事件回调
	 */
	public GDTApkManager(final Context context, final IGDTApkListener listener) {
		// If the SDK is not initialized, nothing is set up, so later loadGDTApk and startInstall
		// calls do nothing.
		if (SdkManager.getInstance().isInitialized()) {
			initialize(context, SdkManager.getInstance().getAppId(), listener);
		}
	}

	/**
	 * 初始化，在后台线程获取POFactory，并在主线程关联delegate
	 * 
	 * @param context App的context
	 * @param appId 应用ID
	 * @param listener 监听事件回调
	 */
	public final void initialize(final Context context, String appId, final IGDTApkListener listener) {
		if (TextUtils.isEmpty(appId) || context == null) {
			GDTLogger.e(ByteStringDecoder.decode(new byte[] {  }, 141));
			return;
		}
		if (!ManifestChecker.checkManifest(context)) {
			GDTLogger.e(StringDecoder.decode(new byte[] {  }, 248));
			return;
		}
		// Set before the background work starts, so loads made in the meantime are queued rather
		// than ignored.
		requested = true;
		this.context = context;
		SdkManager.executor.execute(new Runnable() {
			public void run() {
				try {
					final POFactory poFactory = SdkManager.getInstance().getPluginManager().getPOFactory();
					// The delegate and the ready flag are written on the main looper, which is
					// also where the pending-load replay runs.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {

							try {
								if (poFactory != null) {
									GDTApkManager.this.delegate = SdkManager.getInstance().getPluginManager().getPOFactory().getGDTApkDelegate
											(listener);
									// Set before the replay loop, so each replayed loadGDTApk call
									// reaches the delegate instead of being counted again.
									GDTApkManager.this.delegateReady = true;
									// getAndDecrement returns the old count, so with two queued
									// loads the loop calls loadGDTApk twice and then stops.
									while (GDTApkManager.this.pendingLoads.getAndDecrement() > 0) {
										loadGDTApk();
									}
								}
							} catch (Throwable e) {
								GDTLogger.e(StringDecoder.decode(new byte[] {  }, 171), e);
							} finally {
								/**
								 * 这里如果拿不到delegate，还是置位，以保证pendingLoads的逻辑正常
								 */
								GDTApkManager.this.delegateReady = true;
							}
						}
					});
				} catch (Throwable e) {
					GDTLogger.e(StringDecoder.decode(new byte[] {  }, 192), e);
				}
			}
		});
	}

	/**
	 * <p>
	 * 触发GDTApk的加载。delegate尚未关联时，请求会被计数，关联后再补执行。
	 * </p>
	 * <p>
	 * loadGDTApk可以反复调用。
	 * </p>
	 */
	public final void loadGDTApk() {

		if (!requested) {
			return;
		}
		// Not ready yet, so the request is counted for the main-thread replay in initialize.
		if (!this.delegateReady) {
			pendingLoads.incrementAndGet();
		} else {
			if (delegate != null) {
				delegate.loadGDTApk();
			} else {
				GDTLogger.e(StringDecoder.decode(new byte[] {  }, 253));
			}
		}
	}

	/**
	 * <p>
	 * 开始GDTApk的安装流程
	 * </p>
	 * <p>
	 * 如果delegate为空，会直接跳过本接口，不会执行任何指令。
	 * </p>
	 */
	public final void startInstall(GDTApk itsGDTApkObject) {
		if (delegate != null) {
			delegate.startInstall(context, itsGDTApkObject);
		}
	}
}
