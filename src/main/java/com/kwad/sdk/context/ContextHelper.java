/*
 * Resolves the host Application and converts Android contexts between their plain form and the
 * SDK's wrapped forms, and builds layout inflaters over the wrapped form. A DelegatingContext is
 * the wrapped form when NewContextUtils is enabled, and a res context from ContextUtils is the
 * wrapped form otherwise. The wrap and unwrap entry points first call ensureInitialized and check
 * ContextService.isWrapEnabled, and return the input untouched when either check fails. One static
 * cachedApplication is shared: resolveApplication fills it through a chain of fallbacks, and
 * setApplication only seeds it while it is still null. Unexpected results are reported through
 * ServiceProvider.reportSdkCaughtException instead of being thrown.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.lifecycle.LifecycleHelper;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.ReflectUtils;

import strings.encoded.runtime.codec.core.StringDecoder;

public final class ContextHelper {

   /**
    * When non-null, resolveApplication returns it at once; it can go back to null when
    * reportNotApplication rejects the result, so the next call resolves again.
    */
   private static Application cachedApplication;

   /**
    * Reports a caught exception and returns false when ContextInitState is not initialized; it
    * never throws, so each caller decides whether to go on.
    */
   private static boolean ensureInitialized() {
      if (!ContextInitState.getInstance().isInitialized()) {
         final String errorMessage = StringDecoder.decode(new byte[] {}, 197);
         ServiceProvider.reportSdkCaughtException(new RuntimeException(errorMessage));
         return false;
      }
      return true;
   }

   /**
    * The result of ensureInitialized is ignored here, so resolution runs even before
    * initialization; when NewContextUtils is enabled the wrapped value replaces the cache and must
    * be an Application for the cast to succeed.
    */
   public static Application getApplication() {
      ensureInitialized();
      cachedApplication = resolveApplication();
      if (NewContextUtils.isEnabled()) cachedApplication = (Application) NewContextUtils.wrapContextIfNeed(cachedApplication);
      return cachedApplication;
   }

   /**
    * Each step runs only if the earlier ones found no Application, and every success is also
    * written to the cache.
    */
   private static Application resolveApplication() {
      // cache lookup
      if (cachedApplication != null) return cachedApplication;

      // context registered with the service provider
      Context rootContext = ServiceProvider.getContext();
      if (rootContext instanceof Application) return cachedApplication = (Application) rootContext;

      // application context obtained from root context
      Context appContext = rootContext.getApplicationContext();
      if (appContext instanceof Application) return cachedApplication = (Application) appContext;

      // try unwrap delegating context original context data
      Context unwrappedContext;
      // Picks the unwrap helper by wrapper type; a context that is neither kind falls back to a
      // second getApplicationContext call.
      if (isDelegatingContext(appContext)) {
         unwrappedContext = NewContextUtils.getAppContext(appContext);
      }
      // try unwrap res context original context data
      else if (ContextUtils.isResContext(appContext)) {
         unwrappedContext = ContextUtils.getAppContext(appContext);
      } else unwrappedContext = rootContext.getApplicationContext();
      // When unwrapping gave no Application, the Application tracked by LifecycleHelper is
      // preferred over the base context of a ContextWrapper.
      if (unwrappedContext instanceof Application) cachedApplication = (Application) unwrappedContext;
      else {
         // get application from LifecycleHelper
         Application application = LifecycleHelper.getInstance().getApplication();
         if (application != null) cachedApplication = application;
         else if (unwrappedContext instanceof ContextWrapper) {
            // try get base original App context data
            Context context = ((ContextWrapper) unwrappedContext).getBaseContext();
            // The base context itself may not be the Application, so its application context is
            // checked instead.
            if (context != null) context = context.getApplicationContext();
            if (context instanceof Application) cachedApplication = (Application) context;
         }
      }

      // reflection get current application data
      if (cachedApplication == null) cachedApplication = findApplicationReflectively();

      // report when the result is not an Application
      return cachedApplication = reportNotApplication(cachedApplication);
   }

   /**
    * The second reflective call runs only when the first returns null; a null from both reaches
    * reportNotApplication in resolveApplication.
    */
   private static Application findApplicationReflectively() {
      final Application app = (Application) ReflectUtils.invokeStaticMethod(StringDecoder.decode(new byte[] {}, 58),
              StringDecoder.decode(new byte[] {}, 162));
      if (app != null) return app;

      return (Application) ReflectUtils.invokeStaticMethod(StringDecoder.decode(new byte[] {}, 97),
              ByteStrings.decode(new byte[] {}, 193));
   }

   /**
    * Going through getLayoutInflater means the inflater is bound to the wrapped context whenever
    * wrapping is active.
    */
   public static View inflateView(final Context ctx, final @LayoutRes int layoutResId, final @Nullable ViewGroup root, final boolean attachToRoot) {
      final LayoutInflater inflater = getLayoutInflater(ctx);
      return inflater.inflate(layoutResId, root, attachToRoot);
   }

   private static boolean isDelegatingContext(final Context context) {
      return context instanceof DelegatingContext;
   }

   /**
    * The clone starts from the base context of baseContext, one ContextWrapper layer removed, is
    * bound to context, and then has the same two fields cleared as in getLayoutInflater.
    */
   public static LayoutInflater cloneInflater(final Context baseContext, final Context context) {
      final LayoutInflater layoutInflater = LayoutInflater.from(getBaseContextOf(baseContext)).cloneInContext(context);
      clearInflaterFields(layoutInflater);
      return layoutInflater;
   }

   /**
    * Tries, in order, the context itself, its unwrapped form, and then the activity
    * LifecycleHelper reports, which may be null.
    */
   public static @Nullable Activity getActivity(final @Nullable Context context) {
      if (context instanceof Activity) return (Activity) context;
      final Context unwrappedContext = unwrapContext(context);
      if (unwrappedContext instanceof Activity) return (Activity) unwrappedContext;
      // The instance returned here is discarded; only the static getCurrentActivity result is
      // used.
      LifecycleHelper.getInstance();
      return LifecycleHelper.getCurrentActivity();
   }

   /**
    * Checks that wrapping matched the active mode: a DelegatingContext in the new mode, a res
    * context otherwise. A mismatch is reported with the class name and the debug flag, and the
    * value is returned unchanged in every case.
    */
   private static @NonNull Context checkWrappedContext(final Context wrappedContext) {
      if (NewContextUtils.isEnabled() && !isDelegatingContext(wrappedContext)) {
         final boolean debugEnabled = ServiceProvider.get(ContextService.class).isDebugEnabled();
         final String logMessage = StringDecoder.decode(new byte[] {}, 166) + wrappedContext.getClass().getName()
                 + StringDecoder.decode(new byte[] {}, 113) + debugEnabled;
         ServiceProvider.reportSdkCaughtException(new RuntimeException(logMessage));
      } else if (!NewContextUtils.isEnabled() && !ContextUtils.isResContext(wrappedContext)) {
         final boolean debugEnabled = ServiceProvider.get(ContextService.class).isDebugEnabled();
         final String logMessage = StringDecoder.decode(new byte[] {}, 188) + wrappedContext.getClass().getName()
                 + StringDecoder.decode(new byte[] {}, 190) + debugEnabled;
         ServiceProvider.reportSdkCaughtException(new RuntimeException(logMessage));
      }
      return wrappedContext;
   }

   public static @NonNull Context unwrapContext(final Context context) {
      if (!ensureInitialized()) return context;
      if (!ServiceProvider.get(ContextService.class).isWrapEnabled()) return context;
      if (isPlainContext(context)) return context;
      // Delegating contexts are unwrapped by NewContextUtils and every other non-plain context by
      // ContextUtils.
      final Context originalContext = isDelegatingContext(context) ? NewContextUtils.unwrapContextIfNeed(context) : ContextUtils.unwrapContextIfNeed(context);
      return checkUnwrappedContext(originalContext);
   }

   /**
    * The inverse of checkWrappedContext: anything still wrapped after unwrapping is reported, but
    * it is still returned.
    */
   private static Context checkUnwrappedContext(final Context original) {
      if (ContextUtils.isResContext(original) || original instanceof DelegatingContext) {
         final boolean enabled = ServiceProvider.get(ContextService.class).isDebugEnabled();
         final String msg = ByteStrings.decode(new byte[] {}, 42);
         ServiceProvider.reportSdkCaughtException(new RuntimeException(msg + original.getClass().getName() + ByteStrings.decode(new byte[] {}, 197) + enabled));
      }
      return original;
   }

   /**
    * Returns null after reporting, so callers of getApplication can receive null; the report names
    * the class, or the text null, plus the debug and wrap flags.
    */
   private static Application reportNotApplication(final Context app) {
      if (app instanceof Application) return (Application) app;
      final boolean enabled = ServiceProvider.get(ContextService.class).isDebugEnabled();
      final String msg = ByteStrings.decode(new byte[] {}, 251) + (app == null ? "null" : app.getClass().getName())
              + ByteStrings.decode(new byte[] {}, 178) + enabled
              + ByteStrings.decode(new byte[] {}, 93) + ServiceProvider.get(ContextService.class).isWrapEnabled();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(msg));
      return null;
   }

   /**
    * True only when the context is neither a DelegatingContext nor a res context.
    */
   public static boolean isPlainContext(final Context context) {
      return !isDelegatingContext(context) && !ContextUtils.isResContext(context);
   }

   /**
    * Each round strips a res wrapper and then a delegating wrapper, for at most six rounds. For
    * example, a res context around a DelegatingContext around an Activity is fully peeled in the
    * first round, and the Activity is returned. Any throwable is reported, and the last value
    * reached is returned.
    */
   public static Context unwrapToBaseContext(final Context context) {
      Context baseContext = context;
      try {
         if (ContextUtils.isResContext(baseContext)) baseContext = ContextUtils.unwrapResContext(baseContext);
         if (baseContext instanceof DelegatingContext) baseContext = ((DelegatingContext) baseContext).getDelegatedContext();
         if (isPlainContext(baseContext)) return baseContext;

         // unwrap up to five more layers
         for (int i = 0; i < 5; i++) {
            if (ContextUtils.isResContext(baseContext)) baseContext = ContextUtils.unwrapResContext(baseContext);
            if (baseContext instanceof DelegatingContext) baseContext = ((DelegatingContext) baseContext).getDelegatedContext();
            if (isPlainContext(baseContext)) return baseContext;
         }
      } catch (final Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }
      return baseContext;
   }

   /**
    * Only inflaters over a res context get the two fields cleared; a delegating or plain context
    * gets the inflater as LayoutInflater.from returns it.
    */
   public static LayoutInflater getLayoutInflater(final Context context) {
      final Context wrappedContext = wrapContextIfNeed(context);
      if (ContextUtils.isResContext(wrappedContext)) {
         final LayoutInflater ret = LayoutInflater.from(wrappedContext);
         clearInflaterFields(ret);
         return ret;
      }
      return LayoutInflater.from(wrappedContext);
   }

   /**
    * Removes a single wrapper layer only; any other context is returned as is.
    */
   private static Context getBaseContextOf(final Context baseContext) {
      if (baseContext instanceof ContextWrapper) return ((ContextWrapper) baseContext).getBaseContext();
      else return baseContext;
   }

   /**
    * Gives 0 when the context is neither wrapper type or the reflective call returns null. The
    * framework ContextThemeWrapper is read by reflection, while the androidx one has a public
    * getter.
    */
   public static int getThemeResId(final Context context) {
      int themeResId = 0;
      if (context instanceof ContextThemeWrapper) {
         final Object value = ReflectUtils.invokeMethod(context, ByteStrings.decode(new byte[] {}, 117),
                 ByteStrings.decode(new byte[] {}, 68));
         if (value != null) themeResId = (Integer) value;
      } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) themeResId = ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
      return themeResId;
   }

   public static View inflate(final Context ctx, final @LayoutRes int layoutResId, final @Nullable ViewGroup root) {
      final LayoutInflater inflater = ContextHelper.getLayoutInflater(ctx);
      return inflater.inflate(layoutResId, root);
   }

   public static void onActivityDestroyed(final Activity activity) {
      ContextUtils.onDestroy(activity);
   }

   /**
    * Mode 0 is Context.MODE_PRIVATE, and apply writes asynchronously; any failure, including a
    * null ctx, is only logged.
    */
   public static void persistBoolean(final Context ctx, final boolean value) {
      try {
         final SharedPreferences sp = ctx.getSharedPreferences(ByteStrings.decode(new byte[] {}, 58), 0);
         sp.edit().putBoolean(StringDecoder.decode(new byte[] {}, 78), value).apply();
      } catch (final Throwable e) {
         SdkLogger.printStackTrace(e);
      }
   }

   /**
    * The mode chosen here decides which wrapper type checkWrappedContext expects afterwards.
    */
   public static @NonNull Context wrapContextIfNeed(final Context baseContext) {
      if (!ensureInitialized()) return baseContext;
      if (!ServiceProvider.get(ContextService.class).isWrapEnabled()) return baseContext;
      Context value;
      if (NewContextUtils.isEnabled()) value = NewContextUtils.wrapContextIfNeed(baseContext);
      else value = ContextUtils.wrapContextIfNeed(baseContext);
      return checkWrappedContext(value);
   }

   /**
    * The first non-null value wins; later calls do nothing once the cache is set, including a
    * value set by resolveApplication.
    */
   public static void setApplication(final Application app) {
      if (cachedApplication == null) cachedApplication = app;
   }

   /**
    * Shared by cloneInflater and getLayoutInflater, so inflaters from those paths start with both
    * fields null.
    */
   private static void clearInflaterFields(final LayoutInflater layoutInflater) {
      // clear two inflater fields by reflection
      ReflectUtils.setField((Object) layoutInflater, ByteStrings.decode(new byte[] {}, 199), (Object) null);
      ReflectUtils.setField((Object) layoutInflater, StringDecoder.decode(new byte[] {}, 127), (Object) null);
   }
}
