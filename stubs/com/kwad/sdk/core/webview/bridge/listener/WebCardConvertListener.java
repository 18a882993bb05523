// Stand-in for the bundled ad SDK's listener of a web card's conversion.
package com.kwad.sdk.core.webview.bridge.listener;

import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;

public interface WebCardConvertListener {
    void onConvert(TemplateConfig2 templateConfig);
}
