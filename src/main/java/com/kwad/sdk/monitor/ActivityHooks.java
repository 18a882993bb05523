/*
 * Counts creations of configured activities. register installs a lifecycle listener only when the
 * config holds a non-empty rule list, and that listener hands each created activity to
 * markActivity. markActivity matches the activity's class name against every rule and picks a key
 * for each match. It reads the stored number for that key from Prefs, adds one and writes it back.
 * Failures are logged, not thrown.
 */
package com.kwad.sdk.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.List;

import app.log.LogFacade;
import support.strings.text.decoder.core.ByteStringDecoder;

public final class ActivityHooks
{
  public static final String TAG = new StringBuilder(ByteStringDecoder.decode(new byte[0], 10)).append(ReflectiveValueResolver.class.getSimpleName()).toString();
  
  /**
   * Returns the runtime class name of the named field's value. It returns an empty string when the
   * name is empty or the field reads as null, and markActivity treats that as no match.
   */
  private static String getFieldClassName(Object object, String fieldName)
  {
    if (!TextUtils.isEmpty(fieldName))
    {
      object = ReflectUtils.getField(object, fieldName);
      if (object != null) {
        return object.getClass().getName();
      }
    }
    return "";
  }
  
  /**
   * Counts, per resolved class name, how often an activity matching one of the rules was created.
   */
  public static void markActivity(Activity activity, @NonNull List<FuncConfig.ActivityRule> rules)
  {
    try
    {
      for (FuncConfig.ActivityRule rule : rules)
      {
        if (rule != null)
        {
          String className = "";
          // An exact class-name match wins. A prefix match counts only when the rule names a
          // field. For example, activity class com.x.AdActivity2 against rule com.x.AdActivity
          // takes its key from that field.
          if (TextUtils.equals(activity.getClass().getName(), rule.className)) {
            className = rule.className;
          } else if (!TextUtils.isEmpty(rule.fieldName) && activity.getClass().getName().startsWith(rule.className)) {
            // Subclass of the configured activity: use the class of the named field instead
            className = getFieldClassName(activity, rule.fieldName);
          }
          if (!TextUtils.isEmpty(className))
          {
            // A missing entry defaults to 0, so the first match writes 1.
            int count = Prefs.getInt(StringDecoder.decode(new byte[0], 226), className, 0) + 1;
            Prefs.putInt(ByteStringDecoder.decode(new byte[0], 80), className, count);
            Logger.d(TAG, new StringBuilder(StringDecoder.decode(new byte[0], 97)).append(className)
                .append(StringDecoder.decode(new byte[0], 140)).append(count).toString());
          }
        }
      }
      return;
    }
    catch (Throwable e)
    {
      Logger.e(TAG, new StringBuilder(StringDecoder.decode(new byte[0], 143))
          .append(LogFacade.stackTraceToString(e)).toString());
    }
  }
  
  public static void register(@NonNull FuncConfig config)
  {
    final List rules = config.activityRules;
    if ((rules != null) && (!rules.isEmpty())) {
      // The anonymous listener captures the list reference read above, not the config object.
      ActivityLifecycleManager.getInstance().registerListener(new ActivityLifecycleAdapter()
      {
        public final void onCreated(Object object, Bundle bundle)
        {
          // Forwards the untyped callback to the typed one, so both entry points run the same rule
          // matching.
          onActivityCreated((Activity)object, bundle);
        }
        
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle)
        {
          super.onActivityCreated(activity, bundle);
          try
          {
            markActivity(activity, rules);
            return;
          }
          catch (Throwable e)
          {
            Logger.e(ActivityHooks.TAG, LogFacade.stackTraceToString(e));
          }
        }
      });
    }
  }
}
