// Stand-in for the bundled ad SDK's JS handler of a page's action reports: the action type the page sends is
// reported for its ad.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.webview.WebViewContext;

import org.json.JSONObject;

public class ActionReportHandler extends ReportHandler {
    private final WebViewContext context;

    public ActionReportHandler(WebViewContext context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "reportAction";
    }

    @Override
    protected void report(int type, JSONObject extra) {
        AdLog.reportAction(context.mAdTemplate, type, extra);
    }
}
