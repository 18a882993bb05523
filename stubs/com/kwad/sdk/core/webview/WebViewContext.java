// Stand-in for the bundled ad SDK's web-page state handed to its JS handlers: the page's view, its container
// and the ads it shows.
package com.kwad.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class WebViewContext {
    public WebView webView;
    public ViewGroup rootView;
    public ViewGroup adBaseFrameLayout;
    public int mScreenOrientation;
    public AdTemplate mAdTemplate;
    public final List<AdTemplate> adTemplateList = new ArrayList<>();

    public void setAdTemplate(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
        adTemplateList.clear();
        if (adTemplate != null) {
            adTemplateList.add(adTemplate);
        }
    }

    public void setAdTemplateList(List<AdTemplate> list) {
        adTemplateList.clear();
        adTemplateList.addAll(list);
        mAdTemplate = list.isEmpty() ? null : list.get(0);
    }
}
