/*
 * Initializes the Baidu Mobads SDK at most once per process for a given app id. It builds a
 * BDAdConfig with extra parameters, download-dialog settings and an init listener that only logs,
 * then calls init on it. It also registers a callback with AgentManager: when a WeChat app id
 * string arrives, a second config carrying both ids is built and initialized one second later. At
 * the end it turns on the SDK permission flags for device id, location, storage and app list. The
 * static initialized flag is the only state it keeps between calls.
 */
package ad.bidding;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.chi.lp.StringDecoder;
import com.dalrefen.baiduads.BaiduAdapter;

import ad.overlay.AdOverlayManager;
import agent.manager.AgentManager;
import agent.manager.StringCallback;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.text.codec.crypt.impl.TextDecoder;

public class AdInitializer {
	/**
	 * Set on the first call with a non-null id and never reset in this class, so every later call
	 * returns early, even one with a different app id.
	 */
	public static boolean initialized=false;
	public static void initialize(String appId)
	{
		Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 136) +appId);
		// A null appId returns without setting the flag, so a later call with a real id still
		// initializes.
		if(initialized||appId==null)
		{
			return;
		}
		// The flag is set before any SDK work, so if building or init throws, later calls still
		// return early.
		initialized=true;
		BDAdConfig config=new BDAdConfig.Builder()
		.setAppsid(appId)
		.putExtraParam(TextDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 192))
		.putExtraParam(TextDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 123))
		.setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build())
		.setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
			@Override
			public void success() {
				Logger2.log(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 79));
			}
			@Override
			public void fail() {
				Logger2.log(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 87));
			}
		})
		.build(AdOverlayManager.get().getApplication());
     	if (config != null) {
     		config.init();
     	}
     	Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 87));
     	// Catching Throwable keeps a registration failure from skipping the permission settings
     	// below; it is only logged.
     	try
     	{
     		// once the WeChat app id arrives, initialize again with it after a short delay
     		AgentManager.getInstance().registerWxConfigCallback(new StringCallback() {
     			@Override
     			public void onString(final String wxAppid) {
     				// appId is captured from the method parameter, so the second config reuses the
     				// same app id as the first, now with the WeChat id added.
     				MainThread2.postDelayed2(new Runnable() {
     					@Override
     					public void run() {
     						BDAdConfig config3 = new BDAdConfig.Builder()
							.putExtraParam(TextDecoder.decode(new byte[]{}, 171),    StringDecoder.decode(new byte[]{}, 233))
							.putExtraParam(TextDecoder.decode(new byte[]{}, 89), TextDecoder.decode(new byte[]{}, 6))
							.setAppsid(appId)
							.setWXAppid(wxAppid)
							.setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(3).build())
							.setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
								@Override
								public void success() {
									Logger2.log(TextDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 199));
								}
								@Override
								public void fail() {
									Logger2.log(StringDecoder.decode(new byte[]{}, 232), TextDecoder.decode(new byte[]{}, 62));
								}
							})
							.build(AdOverlayManager.get().getApplication());
     						Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 47)+wxAppid);
     						// Called without a null check, unlike the first config.
     						config3.init();
     					}
     				}, 1000L);
     			}
     		});
     	}
     	catch(Throwable t)
     	{
     		Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 43));
     	}
     	// These flags are set after both init paths are started, and they run whether or not
     	// callback registration succeeded.
     	MobadsPermissionSettings.setPermissionReadDeviceID(true);
     	MobadsPermissionSettings.setPermissionLocation(true);
     	MobadsPermissionSettings.setPermissionStorage(true);
     	MobadsPermissionSettings.setPermissionAppList(true);
	}
}
