/*
 * Abstract contract that an analytics SDK integration implements. It covers event reporting in
 * three overloads, Activity lifecycle and result hooks, initialization that reports success, and
 * two payment reports.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class SdkAdapter {
    public abstract void event(Context context, String eventName);

    public abstract void event(Context context, String eventName, String eventValue);

    /**
     * A concrete no-op, unlike the other members, so subclasses override it only if they support
     * this call.
     */
    public void trackEvent(Context context, String eventName, HashMap<String, String> eventData) {
    }

    public abstract void event(Context context, String eventName, HashMap<String, String> eventData);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract boolean init(Context context);

    public abstract void pay(double amount, double currency, int quantity);

    public abstract void pay(double amount, String productName, int quantity, double price, int currency);
}
