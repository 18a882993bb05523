// Stand-in for the bundled ad SDK's listener of its template (Tachikoma) renders.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkRenderListener {
    void onRenderStateChanged(String state);

    void onRenderSuccess(String pvReportData, long beginTime, long endTime, long duration);
}
