/*
 * Home-screen widget provider that shows one picture and starts the app's main activity when the
 * picture is tapped. On update it lazily builds one shared RemoteViews and passes it to
 * updateWidgets. updateWidgets chooses the picture once for the process, via
 * AdManager.widgetDrawable, and logs each widget id and picture to the MMKV "widget_style" text.
 * It then binds a launch intent and updates the first widget id. Enable and disable calls move a
 * "widget_num" counter, while enable and delete calls send tracking and IntentRouter events.
 */
package com.zallazo.widget;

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

import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.ad.core.AdInfo2;
import app.ad.core.AdManager;
import app.ad.core.router.IntentRouter;

public class RedPackWidgetProvider extends AppWidgetProvider {

    /**
     * Shared static views, created on first onUpdate and reused afterwards until the process ends.
     */
    public static RemoteViews remoteViews ;
    /**
     * Time in milliseconds of the last broadcast allowed past the one-second window.
     */
    public static long lastReceiveTime = 0;
    public static String TAG = "RedPackWidget";
    /**
     * nextInt(9) in updateWidgets yields 0 to 8, so entries 9 to 11 of these twelve are never
     * picked.
     */
    public static int [] drawables = {R.drawable.h1,R.drawable.c8g,R.drawable.g5e,R.drawable.bwf,R.drawable.tgo,R.drawable.pai,R.drawable.z7x,R.drawable.ahc,R.drawable.p8v,R.drawable.d5m,R.drawable.u0x,R.drawable.nfp};
    /**
     * Looks up ACTION_MAIN activities in the package, first with CATEGORY_INFO and then with
     * CATEGORY_LAUNCHER, and returns the first match's class name or null when none is found.
     */
    public static String resolveActivityName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(intent, 0);
        if (resolveinfoList == null || resolveinfoList.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveinfoList = pm.queryIntentActivities(intent, 0);
        }
        if (resolveinfoList != null && resolveinfoList.size() > 0) {
            ResolveInfo resolveinfo = resolveinfoList.get(0);
            String activityName = resolveinfo.activityInfo.name;
            return activityName;
        } else {
            return null;
        }
    }

    /**
     * A no-op once the views exist, so state set on them by earlier updates carries over.
     */
    public final void createRemoteViews(Context context){
        if(remoteViews == null){
            Logger2.debugWithStack(TAG,"createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.yta);
        }
    }
    /**
     * appWidgetIds must be non-empty, since index 0 is used below before any length check and
     * outside the try.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        Random rand = new Random();
        int tagternum = 9;
        int random = rand.nextInt(tagternum);
        // The old value is read so the new entry can be appended: "" plus id 7 and image value D
        // gives ",7_D", and the text grows on every update.
        String style = MmkvStore.getString2("widget_style","");
        if(remoteViews != null){
            // A value of 0 marks the image as unchosen; the first nonzero pick sticks for all
            // later updates.
            if(AdManager.widgetDrawable == 0){
                AdManager.widgetDrawable = drawables[random];
            }
            remoteViews.setImageViewResource(R.id.ztg, AdManager.widgetDrawable);
            Logger2.debugWithStack(AdInfo2.key,"WidgetHelper setImageViewResource : "+ AdManager.widgetDrawable);
        }
        MmkvStore.putString2("widget_style",style+","+appWidgetIds[0]+"_"+ AdManager.widgetDrawable);

        Logger2.debugWithStack(AdInfo2.key,"WidgetHelper.drawable : "+ AdManager.widgetDrawable);

        try {
            Class<?> mainActivityClass = null;
            String activityPath = null;
            // AdInfo2.title, when set, names the activity directly; otherwise the package is
            // queried, and a null result fails in Class.forName and lands in the catch.
            if (AdInfo2.title != null) {
                activityPath = AdInfo2.title.getName();
            } else {
                activityPath = resolveActivityName(context, context.getPackageName());
            }
            mainActivityClass = Class.forName(activityPath);

            Intent intent = new Intent(context, mainActivityClass);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //FLAGS_IMMUTABLE适配12以上
            PendingIntent pendingIntent;
            // Android 12 and up need an explicit mutability flag on PendingIntents; older releases
            // use FLAG_UPDATE_CURRENT so that extras are refreshed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(context, R.id.ztg, intent,PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.ztg, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.ztg, pendingIntent);

            // Only appWidgetIds[0] receives the views, even when several ids are passed.
            if (appWidgetIds.length > 0) {
                final int widgetId = appWidgetIds[0];
                Logger2.debugWithStack(AdInfo2.key,"widgetId: "+ widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The tracking event depends on contextHolder being set, but the report and dispatch run
        // either way.
        if(AdInfo2.contextHolder != null) {
            AdInfo2.trackEvent(context,IntentRouter.WidgetEvent.widgetRemoved, AdInfo2.contextHolder.removeEventValue);
        }
        MmkvStore.getString2("widget_style","");
        Logger2.debugWithStack(TAG,"onDeleted");
        IntentRouter.report(context,"3",8);
        IntentRouter.dispatch(context,IntentRouter.WidgetEvent.widgetRemoved);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // The counter drops once when the last widget goes and rises once when the first is added,
        // not once per instance.
        int num = FileUtils.getInt("", "widget_num",0);
        FileUtils.putInt("","widget_num",num-1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        int num = FileUtils.getInt("", "widget_num",0);
        FileUtils.putInt("","widget_num",num+1);
        if(AdInfo2.contextHolder != null) {
            AdInfo2.trackEvent(context,"widgetAdd",AdInfo2.contextHolder.addEventValue);
        }
        IntentRouter.report(context,"3",7);
        IntentRouter.dispatch(context,IntentRouter.WidgetEvent.widgetAdded);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Logger2.debugWithStack(AdInfo2.key,"ddd"+intent.getAction());
        // Deleted and disabled broadcasts were already handled by super.onReceive, and here they
        // skip only the extra logging.
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())
                && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            if(intent != null){
                String actionType = intent.getStringExtra("actionType");
                String lauchType = intent.getStringExtra("launchType");
                String showType = intent.getStringExtra("showType");
                Logger2.debugWithStack(AdInfo2.key,"actionType : "+actionType);
                Logger2.debugWithStack(AdInfo2.key,"lauchType : "+lauchType);
                Logger2.debugWithStack(AdInfo2.key,"showType : "+showType);
            }
            // ignore broadcasts arriving within a second of the previous one
            if (System.currentTimeMillis() - lastReceiveTime < 1*1000L){
                return;
            }
            // Only passing broadcasts move the stamp, so broadcasts 400 ms apart at T, T+400 and
            // T+800 let through only the one at T.
            lastReceiveTime = System.currentTimeMillis();
            Logger2.debugWithStack(TAG,"onReceive");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger2.debugWithStack(TAG,"onUpdate");
         // Both arguments are checked for null before the views are built or pushed.
         if(appWidgetManager != null && appWidgetIds != null){
             createRemoteViews(context);
             updateWidgets(context,appWidgetManager,appWidgetIds);
         }
    }
}
