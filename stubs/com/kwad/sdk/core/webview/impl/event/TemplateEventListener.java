// Stand-in for the bundled ad SDK's listener of a web card's clicks and template changes.
package com.kwad.sdk.core.webview.impl.event;

import android.view.View;

import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;

public interface TemplateEventListener {
    void onViewClick(View view);

    void onTemplateChanged(TemplateConfig2 templateConfig);
}
