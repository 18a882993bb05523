/*
 * Drives a home screen app widget. On update it builds one shared RemoteViews, sets an image and a
 * tap action that opens an activity of this app, and pushes the views to the first widget id. Add,
 * delete and disable callbacks keep a stored widget count and report or route through AdInfo2 and
 * IntentRouter. onReceive logs the launch extras and throttles its last log to one per second. The
 * static remoteViews and lastReceiveTime are shared by every provider instance in the process.
 */
package com.talvonix.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.jcx.SharpMag.R;

import java.util.List;
import java.util.Random;

import app.ad.core.AdInfo2;
import app.ad.core.AdManager;
import app.ad.core.router.IntentRouter;
import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String widgetTag = "RedPackWidget";
    /**
     * Built once by initRemoteViews and reused by every later update; it is static because the
     * system creates a new receiver instance for each broadcast.
     */
    public static RemoteViews remoteViews;
    /**
     * Time in milliseconds of the last onReceive that passed the one-second throttle; the start
     * value of 0 lets the first broadcast through.
     */
    public static long lastReceiveTime = 0;


    /**
     * Returns the class name of the first activity in packageName that answers ACTION_MAIN with
     * CATEGORY_INFO, falling back to CATEGORY_LAUNCHER, or null when neither query finds one;
     * updateWidgetViews uses it when AdInfo2.title is unset.
     */
    public static String findMainActivityName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent mainActivityIntent = new Intent(Intent.ACTION_MAIN);
        mainActivityIntent.addCategory(Intent.CATEGORY_INFO);
        mainActivityIntent.setPackage(packageName);
        List<ResolveInfo> homeActivities = pm.queryIntentActivities(mainActivityIntent, 0);
        // A null or empty result means no info activity exists, so the query is repeated with the
        // launcher category instead.
        if (homeActivities == null || homeActivities.size() <= 0) {
            mainActivityIntent.removeCategory(Intent.CATEGORY_INFO);
            mainActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainActivityIntent.setPackage(packageName);
            homeActivities = pm.queryIntentActivities(mainActivityIntent, 0);
        }
        if (homeActivities != null && homeActivities.size() > 0) {
            return homeActivities.get(0).activityInfo.name;
        } else {
            return null;
        }
    }

    /**
     * Creates the shared views from this app's layout only on the first call; later calls keep the
     * existing views and whatever was set on them.
     */
    public final void initRemoteViews(Context context) {
        if (remoteViews != null) {
            return;
        }

        Logger2.debugWithStack(widgetTag, "createRemoteViews");
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.yta);
    }

    public final void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        new Random().nextInt(9);
        // The stored widget_style value grows on each update: ",<first widget id>_<AdManager.key>"
        // is appended, so "" with id 5 and key k becomes ",5_k".
        String value = MmkvStore.getString2("widget_style", "");


        // The image is set only if the views exist, which onUpdate guarantees by calling
        // initRemoteViews first.
        if (remoteViews != null) {

            remoteViews.setImageViewResource(R.id.ztg, R.drawable.z7x);
            Logger2.debugWithStack(AdInfo2.key, "WidgetHelper setImageViewResource : " + AdManager.key);

        }

        String value_result = value + "," + appWidgetIds[0] + "_" + AdManager.key;
        MmkvStore.putString2("widget_style", value_result);
        Logger2.debugWithStack(AdInfo2.key, "WidgetHelper.drawable : " + AdManager.key);
        try {


            // The target is the class named by AdInfo2.title when set, otherwise the app's main
            // activity; a failed class lookup jumps to the catch, and no widget update is sent.
            Class intentClass = null;
            if (AdInfo2.title != null) {
                intentClass = Class.forName(AdInfo2.title.getName());
            }
            String packageName = context.getPackageName();
            if (intentClass == null) {
                String now_intentClass_name = findMainActivityName(context, packageName);
                if (now_intentClass_name != null) {
                    intentClass = Class.forName(now_intentClass_name);
                }
            }
            // These three extras are the same keys that onReceive reads and logs.
            Intent clickIntent = new Intent(context, intentClass);
            clickIntent.putExtra("actionType", "");
            clickIntent.putExtra("launchType", "widget_launch");
            clickIntent.putExtra("showType", "homepage");

            clickIntent.setPackage(packageName);
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // Above Android 11 the pending intent is made immutable; older versions use
            // FLAG_UPDATE_CURRENT so that an existing pending intent with the same request code
            // takes these extras.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(context, R.id.ztg, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.ztg, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.ztg, pendingIntent);

            // Only the first widget id is updated; other instances of this widget keep their
            // earlier views.
            if (appWidgetIds.length > 0) {
                int targetWidgetId = appWidgetIds[0];
                Logger2.debugWithStack(AdInfo2.key, "widgetId: " + targetWidgetId);
                appWidgetManager.updateAppWidget(targetWidgetId, remoteViews);
            }

        } catch (Exception e) {
        }


    }

    /**
     * Runs when widget instances are removed: it reports an event if AdInfo2.cancelable is set,
     * then tracks code "3" with 8 and routes through IntentRouter.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (AdInfo2.cancelable != null) {
            AdInfo2.reportEvent(context, ((IntentRouter.RouteType) null).cancelable, AdInfo2.cancelable.fullscreen);
        }
        MmkvStore.getString2("widget_style", "");

        Logger2.debugWithStack(widgetTag, "onDeleted");
        IntentRouter.track(context,"3",8);
        IntentRouter.route(context, ((IntentRouter.RouteType) null).cancelable);
    }

    /**
     * Runs when the last instance is removed and decrements widget_num, reading 0 when it is
     * absent; a disable with no earlier enable therefore stores -1.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        FileUtils.putInt2("", "widget_num", FileUtils.getInt2("", "widget_num", 0) - 1);
    }

    /**
     * Runs when the first instance is added: it increments widget_num, reports widgetAdd if
     * AdInfo2.cancelable is set, then tracks "3" with 7 and routes with the primary type.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        FileUtils.putInt2("", "widget_num", FileUtils.getInt2("", "widget_num", 0) + 1);
        if (AdInfo2.cancelable != null) {
            AdInfo2.reportEvent(context, "widgetAdd", AdInfo2.cancelable.mediaLoadFail);
        }

        IntentRouter.track(context,"3",7);
        IntentRouter.route(context, ((IntentRouter.RouteType) null).primary);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Logger2.debugWithStack(AdInfo2.key, "ddd" + intent.getAction());

        // super.onReceive has already dispatched the deleted and disabled broadcasts to onDeleted
        // and onDisabled, so these skip the logging below.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {

            return;
        }

        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {

            return;
        }
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");


            Logger2.debugWithStack(AdInfo2.key, "actionType : " + actionType);
            Logger2.debugWithStack(AdInfo2.key, "lauchType : " + lauchType);
            Logger2.debugWithStack(AdInfo2.key, "showType : " + showType);


        }

        // Ignore broadcasts arriving within one second of the previous one
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        // Only broadcasts that pass the check move the timestamp. A stream spaced every 500 ms
        // therefore still logs at 0, 1000 and 2000 ms.
        lastReceiveTime = System.currentTimeMillis();

        Logger2.debugWithStack(widgetTag, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger2.debugWithStack(widgetTag, "onUpdate");

        // Without a manager or ids no update is possible, so the shared views are neither created
        // nor pushed.
        if (appWidgetManager == null || appWidgetIds == null) {
            return;
        }

        initRemoteViews(context);
        updateWidgetViews(context, appWidgetManager, appWidgetIds);
    }
}
