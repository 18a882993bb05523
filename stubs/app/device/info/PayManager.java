/*
 * Stand-in for the payment service's manager (a billing service, not rebuilt): it takes the
 * lifecycle calls the payment module hands on and answers the purchase state as unpaid.
 */
package app.device.info;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.model.LabeledInt;

public final class PayManager {
    /** The state this stand-in answers; CallbackDispatcher counts only 0 and 2 as paid. */
    static final int STATE_UNPAID = 1;
    private static final PayManager INSTANCE = new PayManager();

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Answers the purchase state to the registered callbacks: unpaid. */
    public void init(Context context) {
        CallbackDispatcher.getInstance().dispatch(new LabeledInt("unpaid", STATE_UNPAID));
    }

    public void applicationAttachBaseContext(Application application, Context baseContext) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }
}
