// Stand-in for the bundled ad SDK's base of a page shown at the end of a rewarded ad: its view tree is inflated
// from a ViewStub of the screen when the page is first shown, then bound to the ad.
package com.kwad.components.ad.reward.liveend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class BaseEndPage {
    protected ViewGroup pageRootView;

    /** Inflates the page from the stub of the given id in parent (once), and keeps the page's root view. */
    public void inflateViewStub(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
        pageRootView = parent.findViewById(rootId);
    }

    public void bindData(PresenterParams presenterParams) {
    }

    public ViewGroup getRootView() {
        return pageRootView;
    }

    public Context getContext() {
        return pageRootView == null ? null : pageRootView.getContext();
    }
}
