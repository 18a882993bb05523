/*
 * Wraps a single AdController behind one shared engine and forwards readiness checks, show,
 * register, close, per-id value storage, messages and load requests to it. Each forwarding method
 * first checks that the controller is non-null. If the constructor failed, every call therefore
 * does nothing and returns false or null. Throwables from the controller are caught and turned
 * into the same default result.
 */
package ad.overlay;

import app.ad.view.AdClickTypes;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import com.chi.lp.StringDecoder;
import com.mirevel.AdController;

public class AdEngine {

	private static String TAG="NativeDispachProxy";
	private static AdEngine instance;
	private AdController controller = null;
	
	/**
	 * A failure while building the controller is printed and leaves controller null, so
	 * getInstance still returns an engine.
	 */
	private AdEngine()
	{
		try{
			controller = new AdController();
		}
		catch(Exception e){
			
			e.printStackTrace();
		}
	}
			
	/**
	 * Static accessor, used by the Runnable posted in loadAdAsync to reach the controller when it
	 * runs.
	 */
	public static AdController getNativeProxy(AdEngine ad)
	{
		return ad.controller;
		
	}
	/**
	 * Builds the engine on the first call and returns that same object on every later call.
	 */
	public static AdEngine getInstance()
	{
		if(instance==null)
		{
			instance = new AdEngine();
		}
		
		return instance;
		
	}
	
	
	public boolean isReady(AdItem ad)
	{
		try{
			
			if(controller!=null)
			{
				return controller.isAdValid(ad);
			}
		}catch(Throwable e)
		{
			e.printStackTrace();
			return false;
		}
		
		return false;
	}
	
	public boolean showAd(AdClickTypes ad, ActivityBridge call)
	{
		try{
			
			if(controller!=null)
			{
				return controller.showRequest(ad, call);			
			}
		}catch(Throwable e)
		{
			return false;
		}
		return false;

	}
	
	
	
	public void registerAd(AdClickTypes ad)
	{
		try{
				
			if(controller!=null)
			{
				controller.replaceActiveAd(ad);
			}
		}catch(Throwable e){
			
		}
	}
	
	public void closeAd(int ritId)
	{
		Logger2.debugWithStack(TAG, StringDecoder.decode(new byte[]{}, 233));
		try{
			
			if(controller!=null)
			{
				controller.removeRequest(ritId);
			}
		}catch(Throwable e){
			
		}
	}
	
	public void setStatus(int ritId)
	{
		try{
			
			if(controller!=null)
			{
				
				controller.closeAdView(ritId);
			}
		}catch(Throwable e){
			e.printStackTrace();
		}
	}
	
	
	public Object getValue(int ritId)
	{
		try{
			
			if(controller!=null)
			{
				return controller.getRequest(ritId);
				
			}
		}catch(Throwable e)
		{
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	public void sendMessage(String message)
	{
		try{
			
			if(controller!=null)
			{
				controller.handleAdReady(message);
			}
		}catch(Throwable e){
			
		}
	}
	
	
	public void setProperty(int ritId, Object value)
	{
		try{
			
			if(controller!=null)
			{
				controller.putRequest(ritId, value);
			}
		}catch(Throwable e){
			
		}
	}
	
	
	public void notifyState(int state)
	{
		try{
			if(controller!=null)
			{
				// Passes state as the first argument, with a fixed 1 and null for the other two.
				controller.dispatchClick(state, 1, null);
			}
		}catch(Throwable e){
			
		}
	}
	
	/**
	 * Posts the load to MainThread2 and returns false whether or not the post succeeded, so the
	 * result reaches the caller only through callback. The null check runs at post time, and the
	 * Runnable reads controller again when it executes.
	 */
	public boolean loadAdAsync(AdItem item, ActivityBridge callback)
	{
		try{
			if(controller!=null)
			{
				MainThread2.post2(new Runnable(){

					@Override
					public void run() {
						
						getNativeProxy(AdEngine.this).loadAd(item, callback);
						
					}
					
				});
			}
		}catch(Throwable e){
			Logger2.debugWithStack(TAG, StringDecoder.decode(new byte[]{}, 163) + e.getMessage());
			e.printStackTrace();
		}
		
		return false;
		
		
	}

	
}
