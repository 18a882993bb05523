/*
 * Represents one ad placement keyed by adId. The slot registers itself with AdManager, triggers
 * loading, binds the first AdItem it receives, and shows that item at its stored bounds through
 * AdOverlayManager. It reports each stage to an optional AdSlotListener. The expected order is
 * create, setBounds and setListener, load, then onDataReady or onLoadFinished binds data, then
 * show or showWith, close, and finally destroy or release to unregister. The flags shown, closed,
 * disabled and dismissed keep steps from repeating.
 */
package ad.overlay;

import app.ad.view.AdClickTypes;
import app.assets.archive.Logger2;
import app.support.text.codec.strings.decode.TextDecoder;
import com.chi.lp.StringDecoder;
import com.adsdk.AdSdk;

public class AdSlot2 {
	
	public String adId="";
	private AdItem adData = null;
	private AdSlotListener listener = null;
	
	private int x, y, width, height, padding;
	
	private int loadResult = -1;
	
	private boolean shown = false;
	private boolean closed = false;
	private boolean disabled = false;
	
	private boolean dismissed = false;
	
	/**
	 * Registration happens here, so every slot made by create stays tracked by AdManager until
	 * release removes it.
	 */
	private AdSlot2(String adId)
	{
		this.adId = adId;
		AdManager.getInstance().addRender(this);
	}	
	
	/**
	 * Leaves adId empty and skips registration with AdManager.
	 */
	private AdSlot2()
	{
		
	}
	
	public static AdSlot2 create(String adId)
	{
		return new AdSlot2(adId);
	}
	
	public String getKey()
	{
		return AdSdk.buildKey(this.adId);
	}
	
	/**
	 * Padding goes into the request key that load builds, so setLayout, which leaves padding
	 * unchanged, can produce a different key than setBounds.
	 */
	public void setBounds(int x, int y, int width, int height, int padding)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;	
		this.padding = padding;
	}
	
	public void setLayout(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public void dispatchShow()
	{
		if(this.listener!=null)
			this.listener.onShow();
	}
	
	public void dispatchOpen()
	{
		if(this.listener!=null)
			this.listener.onOpen();
	}
	
	/**
	 * Returns without effect when disabled, when there is no data, when the show state has reached
	 * SHOW_STATE_LIMIT, or when activity is null; the last two cases log. Otherwise it stores the
	 * bounds as string extras on the AdItem. shown is set before the overlay call, so close still
	 * works if the display fails.
	 */
	public void show(ActivityBridge activity)
	{
		if(disabled)
			return;
		
		AdItem ad = this.adData;
		if(ad==null || ad.getShowState() >= AdItem.SHOW_STATE_LIMIT) {
	        Logger2.debug(StringDecoder.decode(new byte[]{}, 144), TextDecoder.decode(new byte[]{}, 224));
			return;
		}
		else if(activity==null){
	        Logger2.debug(StringDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 255));
			return;
		}
		else {
			this.shown = true;
			this.adData.putExtra(StringDecoder.decode(new byte[]{}, 95), this.x+"");
			this.adData.putExtra(TextDecoder.decode(new byte[]{}, 50), this.y+"");
			this.adData.putExtra(TextDecoder.decode(new byte[]{}, 189), this.width+"");
			this.adData.putExtra(TextDecoder.decode(new byte[]{}, 48), this.height+"");
		}
		
		AdOverlayManager.getInstance().showAdWithListener(this.adData, activity);
	}
	
	/**
	 * Same as show, except it first replaces the placement that bindAdData set from adId with the
	 * given controller string.
	 */
	public void showWith(String controller, ActivityBridge activity)
	{
		if(disabled)
			return;
		
		AdItem ad = this.adData;
		if(ad==null || ad.getShowState() >= AdItem.SHOW_STATE_LIMIT) {
	        Logger2.debug(TextDecoder.decode(new byte[]{}, 87), TextDecoder.decode(new byte[]{}, 79));
			return;
		}
		else if(activity==null){
	        Logger2.debug(TextDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 197));
			return;
		}
		else {
			this.shown = true;
			
			this.adData.setPlacement(controller);
			this.adData.putExtra(StringDecoder.decode(new byte[]{}, 229), this.x+"");			
			this.adData.putExtra(TextDecoder.decode(new byte[]{}, 217), this.y+"");
			this.adData.putExtra(StringDecoder.decode(new byte[]{}, 84), this.width+"");
			this.adData.putExtra(TextDecoder.decode(new byte[]{}, 198), this.height+"");
		}
		
		AdOverlayManager.getInstance().showAdWithListener(this.adData, activity);
	}
	
	public boolean isValid()
	{
		AdItem ad = this.adData;
		// Uses the same data and limit test as the guard in show, so true here means show passes
		// that check.
		return ad!=null && ad.getShowState() < AdItem.SHOW_STATE_LIMIT;
	}
	
	public boolean isShown()
	{
		return this.shown;
	}
	
	public void close()
	{
		String log = TextDecoder.decode(new byte[]{}, 158) + shown + StringDecoder.decode(new byte[]{}, 47) + this.closed;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 82), log);
		
		// Only the first close after a show reaches AdManager.closeAD. A close before any show, or
		// a second close, only logs.
		if(!shown ||  closed)
			return;
		
		closed = true;
		AdManager.getInstance().closeAD(this);
	}
	
	/**
	 * Nothing in this class clears disabled, so show and showWith stay blocked after this call.
	 * listener must be non-null.
	 */
	public void disable(SessionListener listener)
	{
		this.disabled = true;
		listener.onSessionStart();
	}
	
	public void setListener(AdSlotListener l) 
	{
		this.listener = l;
	}
	
	public void onDataReady(AdItem ad) 
	{
		// Keeps only the first AdItem. Later items and null are ignored, and no listener call is
		// made for them.
		if(this.adData!=null || ad==null)
			return;
		
		this.bindAdData(ad);
		if(this.listener!=null) this.listener.onLoaded();
	}
	
	public AdClickTypes getRenderInfo()
	{
		return AdOverlayManager.getInstance().getClickTypes(this.adData);
	}
	
	public void notifyResume()
	{
		if(this.listener!=null) this.listener.onCancel();
	}
	
	public void notifyError(EventRecord info) 
	{
		if(this.listener!=null) this.listener.onError(info);
	}
	
	public void notifyEvent(EventRecord info) 
	{
		if(this.listener!=null) this.listener.onEvent(info);
	}
	
	/**
	 * Runs at most once per slot because of dismissed. It binds ad only when nothing is bound yet,
	 * then reports whether any data is bound. For example, a null ad with nothing bound gives
	 * onFinished(false).
	 */
	public void onLoadFinished(AdItem ad)
	{
		if(dismissed)
			return;
		
		dismissed = true;
		
		if(ad!=null && this.adData==null)
		{
			this.bindAdData(ad);
			if(this.listener!=null) this.listener.onLoaded();
		}
		
		
		if(this.listener!=null) this.listener.onFinished(this.adData!=null);
	}
	
	public void dismiss()
	{	
		// The listener is told about the close before destroy clears it.
		if(this.listener!=null) this.listener.onClose();
		this.destroy();
	}
	
	public String getAdId()
	{
		return this.adId;
	}
	
	public void bindAdData(AdItem ad)
	{
		if(this.adData!=null)
			return;
		
		this.adData = ad;
		this.adData.setKey(this.getKey());
		this.adData.setPlacement(this.adId);
		// Use state 1 marks the item as bound; release sets it back to 0.
		this.adData.setUseState(1);
	}
	
	public AdItem getAdData()
	{
		return this.adData;
	}
	
	public void load()
	{
		this.loadResult = AdManager.getInstance().loadAD(adId);
		
		// A negative result is a failure. If an AdItem under the request key already exists with a
		// load status other than 1, the slot is treated as finished with that item. Otherwise
		// codes -1 to -5 map to fixed records, and any other code becomes its own number. For
		// example, -7 gives an EventRecord whose first field is "-7", followed by onError and
		// onFinished(false).
		if(loadResult<0)
		{
			AdItem ad = AdOverlayManager.getInstance().findAd(AdSdk.buildRequestKey(adId, width, height, x, y, padding));
			
			if(ad!=null && ad.getLoadStatus()!=1)
			{
				this.onLoadFinished(ad);
				return;	
			}			
			
			EventRecord info = null;
			
			if(loadResult==-1)
				info = new EventRecord(TextDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 102), "", "");
			
			else if(loadResult==-2)
				info = new EventRecord(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 218), "", "");
			
			else if(loadResult==-3)
				info = new EventRecord(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 133), "", "");
			
			else if(loadResult==-4)
				info = new EventRecord(StringDecoder.decode(new byte[]{}, 208), TextDecoder.decode(new byte[]{}, 95), "", "");
			
			else if(loadResult==-5)
				info = new EventRecord(TextDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 42), "", "");
			
			else
				info = new EventRecord(loadResult+"", "", "", "");
			
			if(this.listener!=null)
			{
				this.listener.onError(info);
				this.listener.onFinished(false);
			}
		}
		else
		{
			AdItem ad = AdOverlayManager.getInstance().findAd(AdSdk.buildRequestKey(adId, width, height, x, y, padding));
			
			// On success, a matching item with a load status other than 1 suppresses onReady, and
			// nothing is reported.
			if(ad!=null && ad.getLoadStatus()!=1)			
				return;
			
			if(this.listener!=null) this.listener.onReady();
		}
	}
	
	public void destroy()
	{
		this.release();
	}
	
	public void release()
	{
	
		AdManager.getInstance().removeRender(this);	
		// Use state is reset before the reference is dropped, so the item is no longer marked as
		// bound to this slot.
		if(this.adData!=null) this.adData.setUseState(0);
		this.adData = null;	
		this.listener = null;
	}
	
	public int getLoadResult()
	{
		return this.loadResult;
	}
	
	public interface AdSlotListener
	{
		public void onLoaded();
		public void onReady();
		public void onFinished(boolean result);
		public void onError(EventRecord info);
		public void onEvent(EventRecord info);
		public void onClose();
		public void onCancel();
		public void onShow();
		public void onOpen();
	}
}
