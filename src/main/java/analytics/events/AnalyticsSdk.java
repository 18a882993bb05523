package analytics.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 事件统计接口
 */
public abstract class AnalyticsSdk {

    /**
     * Initializes the SDK.
     * @param context the context
     */

    public abstract boolean init(Context context);

    /**
     * Event.
     * @param context the context
     * @param event the event
     * @param label the label
     */
    public abstract void event(Context context, String event, String label);

    /**
     * Use.
     * @param item the item
     * @param amount the amount
     * @param price the price
     */
    public abstract void use(String item, int amount, double price);

    /**
     * Finish level.
     * @param level the level
     * @param reason the reason
     */
    public abstract void finishLevel(String level, String reason);

    /**
     * Fail level.
     * @param level the level
     * @param reason the reason
     */
    public abstract void failLevel(String level, String reason);

    /**
     * Start level.
     * @param level the level
     */
    public abstract void startLevel(String level);

    /**
     * Pay.
     * @param vcAmount the vc amount
     * @param rmbAmount the rmb amount
     * @param sourceType the source type
     */
    public abstract void pay(final double vcAmount, final double rmbAmount, final int sourceType);

    /**
     * Pay.
     * @param vcAmount the vc amount
     * @param item the item
     * @param amount the amount
     * @param price the price
     * @param sourceType the source type
     */
    public abstract void pay(final double vcAmount, final String item, final int amount, final double price, final int sourceType);

    /**
     * Bonus.
     * @param vcAmount the vc amount
     * @param sourceType the source type
     */
    public abstract void bonus(final double vcAmount, final int sourceType);

    /**
     * Bonus.
     * @param item the item
     * @param amount the amount
     * @param price the price
     * @param sourceType the source type
     */
    public abstract void bonus(String item, int amount, double price, int sourceType);

    /**
     * Buy.
     * @param item the item
     * @param amount the amount
     * @param price the price
     */
    public abstract void buy(String item, int amount, double price);

    /**
     * Sets the player level.
     * @param level the new player level
     */
    public abstract void setPlayerLevel(int level);

    /**
     * Profile sign in.
     * @param id the id
     */
    public abstract void profileSignIn(String id);

    /**
     * Profile sign in.
     * @param provider the provider
     * @param id the id
     */
    public abstract void profileSignIn(String provider, String id);

    /**
     * Profile sign off.
     */
    public abstract void profileSignOff();

    /**
     * Sets the debug mode.
     * @param isDebug the new debug mode
     */
    public abstract void setDebugMode(boolean isDebug);

    /**
     * Application on create.
     * @param app the app
     */
    public abstract void applicationOnCreate(Application app);

    /**
     * Application attach base context.
     * @param app the app
     */
    public abstract void applicationAttachBaseContext(Application app);

    /**
     * On pause.
     * @param activity the activity
     */
    public abstract void onPause(Activity activity);

    /**
     * On resume.
     * @param activity the activity
     */
    public abstract void onResume(Activity activity);

    /**
     * On destroy.
     * @param activity the activity
     */
    public abstract void onDestroy(Activity activity);

    /**
     * On activity result.
     * @param activity the activity
     * @param requestCode the request code
     * @param resultCode the result code
     * @param data the data
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * On create.
     * @param activity activity对象
     */
    public abstract void onCreate(Activity activity);

    /**
     * 带参数的事件
     * @param context the context
     * @param params 数据
     */
    public abstract void event(Context context, String event, HashMap<String, String> params);

    /**
     * 首次启动事件
     * @param params 数据
     */
    public void setFirstLaunchEvent(Context context, List<String> params) {
    }

    /**
     * Sets the open gl context.
     * @param gl the new open gl context
     */
    public abstract void setOpenGLContext(GL10 gl);

    public void onPageStart(String pageStart) {
    }

    public void onPageEnd(String pageEnd) {
    }

    public void setAccountId(String accountId) {
    }

    public void realTimeUpload(String eventId, HashMap<String, Object> map) {
    }

    public void crashUpload(String eventId, HashMap<String, Object> map) {
    }

    public abstract void event(Context context, String event);

    public abstract void eventValue(Context context, String event, HashMap<String, String> map, int duration);

    public void trackCommonParameter(Map< String, Object > map){}

    public void trackCustomParameter(String parameterId){}
}
