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
    private final java.util.List<Presenter> children = new java.util.ArrayList<>();

    /** Adds a child presenter, created, bound, unbound and destroyed with this one. */
    public final void addPresenter(Presenter child) {
        children.add(child);
    }

    /** Adds a child presenter; with catchUp, one added after this one was created or bound is created or bound now. */
    public final void addPresenter(Presenter child, boolean catchUp) {
        children.add(child);
        if (catchUp && rootView != null) {
            child.create(rootView);
        }
        if (catchUp && callerContext != null) {
            child.bind(callerContext);
        }
    }

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
        for (Presenter child : children) {
            child.create(rootView);
        }
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
        for (Presenter child : children) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        for (Presenter child : children) {
            child.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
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
