/*
 * Sends a request to one of four handlers chosen by the binding's action: start an activity, build
 * a fragment, build a view, or run a callback. Each handler writes its output onto the ViewTarget.
 * It then either finishes the session through SessionManager or, for a tracked binding with a
 * listener, leaves it open and schedules a timeout through BackgroundHandler.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chi.lp.StringDecoder;

import app.core2.util.DebugLog;
import app.util.ThreadDispatcher;
import app.core2.module.Binding;
import common.codec.TextDecoder;

/**
 * Binding route navigator
 */

public class Navigator {

    public static void route(UriRequest request, Binding binding, ViewTarget target, SessionListener sessionListener) {
        DebugLog.getInstance().log(TextDecoder.decode(new byte[]{}, 27), request.getTag(), binding.getSessionId());
        // An action value other than 1 to 4 matches no case, so no handler runs and the session is
        // not finished here.
        switch (binding.getAction()) {
            case 1:
                startActivity(request, binding, target, sessionListener);
                break;
            case 2:
                attachFragment(request, binding, target);
                break;
            case 3:
                attachView(request, binding, target);
                break;
            case 4:
                launchHandler(request, binding, target, sessionListener);
                break;
        }
    }

    private static void startActivity(UriRequest request, Binding binding, ViewTarget target, SessionListener sessionListener) {
        Context context = request.getContext();
        Intent intent = binding.getIntent();
        // The binding's own intent is used as it is. Otherwise one is built from the target class,
        // falling back to the class name when the class is null.
        if (intent == null) {
            intent = new Intent();
            Class<?> targetClass = binding.getTargetClass();
            if (targetClass != null) {
                intent.setClass(context, targetClass);
            } else {
                intent.setClassName(context, binding.getClassName());
            }
        }
        // When the arguments contain this key, setFlags replaces any flags already on the intent
        // with an int read from the arguments.
        if (request.getArguments().containsKey(StringDecoder.decode(new byte[]{}, 160))) {
            intent.setFlags(request.getInt(TextDecoder.decode(new byte[]{}, 227)));
        }
        boolean isActivityContext = context instanceof Activity;
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. It is added
        // after setFlags so it is not overwritten.
        if (!isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(TextDecoder.decode(new byte[]{}, 132), request.getTag());
        intent.putExtras(request.getArguments());

        boolean requestForResult = request.getArguments().containsKey(StringDecoder.decode(new byte[]{}, 132));
        // Without the result key, the request code defaults to 1024. The adapter branch below
        // still passes that 1024 when it starts for a result.
        int requestCode = requestForResult ?
                request.getInt(StringDecoder.decode(new byte[]{}, 224)) : 1024;

        ActivityResultLauncher<Intent> launcher = request.launcher;
        // A launcher on the request takes priority, and requestCode and the options bundle are
        // then unused.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            // An adapter listener with an Activity context is checked before the plain for-result
            // case, so its result goes through ActivityResultHelper.
            if (isActivityContext && sessionListener instanceof SessionListener.SessionListenerAdapter) {
                ActivityResultHelper.startActivityForResult((Activity)context, intent, requestCode,
                        (SessionListener.SessionListenerAdapter)sessionListener);
            } else if (isActivityContext && requestForResult) {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode,
                        intent.getBundleExtra(TextDecoder.decode(new byte[]{}, 114)));
            } else {
                // Every non-Activity context ends here. The options bundle comes from an intent
                // extra and may be null.
                ContextCompat.startActivity(context, intent, intent.getBundleExtra(TextDecoder.decode(new byte[]{}, 63)));
            }
        }
        int[] enterExit = request.getIntArray(StringDecoder.decode(new byte[]{}, 26));
        // The transition needs exactly two resource ids, enter then exit, and an Activity context.
        if (isActivityContext && enterExit != null && enterExit.length == 2) {
            ((Activity) context).overridePendingTransition(enterExit[0], enterExit[1]);
        }

        target.retained = true;
        // check result listener
        if (binding.isTracked() && sessionListener != null) {
            DebugLog.getInstance().logEvent(TextDecoder.decode(new byte[]{}, 41), request.getTag());
            BackgroundHandler.scheduleTimeout(request, target);
        } else {
            SessionManager.finishSession(request, TextDecoder.decode(new byte[]{}, 203));
        }

    }

    public static void attachFragment(UriRequest request, Binding binding, ViewTarget target) {
        target.targetClass = binding.getTargetClass();
        // Building is skipped only when the arguments hold false under this key, since a missing
        // key defaults to true. targetClass is set and the session finished either way.
        if (request.getArguments().getBoolean(StringDecoder.decode(new byte[]{}, 214), true)) {
            Object fragment = binding.getComponentConstructor() != null ?
                    binding.getComponentConstructor().newInstance(null) : null;
            // A null result or one that is not a Fragment leaves target.fragment unset.
            if (fragment instanceof Fragment) {
                (target.fragment = (Fragment)fragment).setArguments(request.getArguments());
            }
        }
        SessionManager.finishSession(request, TextDecoder.decode(new byte[]{}, 96));
    }

    public static void attachView(UriRequest request, Binding binding, ViewTarget target) {
        target.targetClass = binding.getTargetClass();
        if (request.getArguments().getBoolean(StringDecoder.decode(new byte[]{}, 198), true)) {
            Object view = binding.getComponentConstructor() != null ?
                    binding.getComponentConstructor().newInstance(request.getContext()) : null;
            // The whole arguments Bundle becomes the view's tag.
            if (view instanceof View) {
                (target.view = (View)view).setTag(request.getArguments());
            }
        }
        SessionManager.finishSession(request, StringDecoder.decode(new byte[]{}, 73));
    }

    public static void launchHandler(UriRequest request, Binding binding, ViewTarget target, SessionListener sessionListener) {
        RequestCallback callback = binding.getCallback();
        // The binding's own callback is preferred. The cast throws ClassCastException if the
        // constructed object is not a RequestCallback.
        if (callback == null && binding.getComponentConstructor() != null) {
            callback = (RequestCallback) binding.getComponentConstructor().newInstance(null);
        }
        if (callback != null) {
            RequestCallback finalCallback = callback;
            // The callback runs on the thread that the binding's thread mode selects. The timeout
            // or finish step follows onReady on that same thread.
            ThreadDispatcher.dispatch(binding.getThreadMode(), () -> {
                if (binding.isTracked()) {
                    DebugLog.getInstance().logEvent(TextDecoder.decode(new byte[]{}, 249), request.getTag());
                }
                finalCallback.onReady(request, target);
                if (binding.isTracked() && sessionListener != null) {
                    BackgroundHandler.scheduleTimeout(request, target);
                } else {
                    SessionManager.finishSession(request, StringDecoder.decode(new byte[]{}, 226));
                }
            });
        } else {
            // With no callback available, the session is finished straight away.
            SessionManager.finishSession(request, StringDecoder.decode(new byte[]{}, 255));
        }
    }
}
