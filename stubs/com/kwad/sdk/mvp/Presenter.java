// Stand-in for the bundled ad SDK's presenter base: a presenter is created on a root view (its views looked up
// there), bound to its screen's caller context, then unbound and destroyed.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class Presenter {
    private View rootView;
    private Object callerContext;

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public final void destroy() {
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
