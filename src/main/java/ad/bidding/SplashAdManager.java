/*
 * Shows a Baidu splash ad in an overlay layer. loadSplash initializes an SDK config for the app id
 * and inflates the splash layout once, attaching it full-size to a layout looked up through
 * AdOverlayManager. It then adds a RemoteConfig2 view to the container and creates a SplashAd that
 * loads and shows into that container. The listener logs each ad event and reports it through
 * AdItem.report with the placement id. Landing-page close, dismissal and failure call
 * removeSplashView, which destroys the splash view on the main thread.
 */
package ad.bidding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.dalrefen.baiduads.BaiduAdapter;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.notice.xml.RemoteConfig2;
import app.toast.DensityUtils;
import app.text.codec.crypt.impl.TextDecoder;

public class SplashAdManager {
	/**
	 * Assigned by the constructor, so constructing another SplashAdManager directly replaces the
	 * shared instance.
	 */
	public static SplashAdManager instance;
	public RelativeLayout container;
	public RelativeLayout splashView;
	public static SplashAdManager getInstance()
	{
		if(instance==null)
		{
			// The result is not stored here because the constructor itself writes instance.
			new SplashAdManager();
		}
		return instance;
	}
	public SplashAdManager()
	{
		instance=this;
	}
	public void loadSplash(final String adPlaceId, String appId, String orientation)
	{
		BDAdConfig config5=new BDAdConfig.Builder()
		.putExtraParam(TextDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 161))
		.putExtraParam(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 143))
		.setAppsid(appId)
		.build(AdOverlayManager.get().getApplication());
		config5.init();
		// The splash layout is inflated and attached only on the first call. Later calls reuse it
		// and only look up the container again.
		if(splashView==null)
		{
			splashView=(RelativeLayout) View.inflate(AdOverlayManager.get().getActivity(),R.layout.uiv,null);
			AdOverlayManager.get().findLayout(TextDecoder.decode(new byte[]{}, 29)).addView(splashView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		container=splashView.findViewById(R.id.w6p);
		// Each call adds one more RemoteConfig2 view to the container, and no existing children
		// are removed here.
		container.addView(RemoteConfig2.getInstance().createView(AdOverlayManager.get().getActivity(), false));
		container.setVisibility(View.VISIBLE);
		splashView.setVisibility(View.VISIBLE);
		// The requested size is fixed at 720 wide by 1280 high; the orientation argument is not
		// passed into the request.
		RequestParameters.Builder builder=new RequestParameters.Builder()
		.setHeight(1280)
		.setWidth(720)
		.addExtra(TextDecoder.decode(new byte[]{}, 248), TextDecoder.decode(new byte[]{}, 105))
		.addExtra(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 171))
		.addExtra(TextDecoder.decode(new byte[]{}, 112), TextDecoder.decode(new byte[]{}, 188))
		.addExtra(TextDecoder.decode(new byte[]{}, 92), TextDecoder.decode(new byte[]{}, 110));
		SplashAd splashAd=new SplashAd(AdOverlayManager.get().getActivity(),adPlaceId,builder.build(),new SplashInteractionListener() {
			@Override
			public void onAdSkip() 
			{
				// A skip is only reported as DISMISSED. Unlike onAdDismissed, it does not remove
				// the splash view.
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 181));
				AdItem.report(StringDecoder.decode(new byte[]{}, 29), AdItem.AdEvent.DISMISSED, adPlaceId);
			}
			@Override
			public void onLpClosed() 
			{
				Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 95));
				AdItem.report(TextDecoder.decode(new byte[]{}, 155), AdItem.AdEvent.DISMISSED, adPlaceId);
				removeSplashView();
			}
			@Override
			public void onAdExposed()
			{
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 106));
				AdItem.report(TextDecoder.decode(new byte[]{}, 61), AdItem.AdEvent.EXPOSED, adPlaceId);
			}
			// Cache success and cache failure are neither logged nor reported.
			@Override
			public void onAdCacheSuccess()
			{
			
			}
			@Override
			public void onAdFailed(String message)
			{
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 88)+message);
				AdItem.report(StringDecoder.decode(new byte[]{}, 242), AdItem.AdEvent.FAILED, adPlaceId);
				// A failed load removes the splash view so the overlay does not stay on screen
				// without an ad.
				removeSplashView();
			}
			@Override
			public void onADLoaded()
			{
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 112));
				AdItem.report(TextDecoder.decode(new byte[]{}, 168), AdItem.AdEvent.LOADED, adPlaceId);
			}
			@Override
			public void onAdCacheFailed()
			{
			
			}
			@Override
			public void onAdClick()
			{
				Logger2.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 73));
				AdItem.report(StringDecoder.decode(new byte[]{}, 141), AdItem.AdEvent.CLICK, adPlaceId);
			}
			@Override
			public void onAdDismissed()
			{
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 60));
				AdItem.report(StringDecoder.decode(new byte[]{}, 223), AdItem.AdEvent.DISMISSED, adPlaceId);
				removeSplashView();
			}
			@Override
			public void onAdPresent()
			{
				Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 215));
				// This reports EXPOSED just as onAdExposed does, so one shown ad can produce two
				// EXPOSED reports.
				AdItem.report(StringDecoder.decode(new byte[]{}, 92), AdItem.AdEvent.EXPOSED, adPlaceId);
				container.setVisibility(View.VISIBLE);
			}
		});
		splashAd.loadAndShow(container);
	}
	public void removeSplashView()
	{
		// The destroy is posted to the main thread. The field keeps its reference afterwards, so
		// the next loadSplash skips inflation and reuses the destroyed view.
		MainThread2.post2(new Runnable() {
			
			@Override
			public void run() {
				if(splashView!=null)
				{
					DensityUtils.AdLifecycleHelper.destroy(splashView);
				}
			}
		});
	}
}
