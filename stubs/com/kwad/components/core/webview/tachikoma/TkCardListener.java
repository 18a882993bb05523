// Stand-in for the bundled ad SDK's listener of a template card shown in a dialog: its load, render and show
// reports, and the view whose touches its clicks carry.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.LoadStatusHandler;
import com.kwad.components.core.webview.tachikoma.handlers.CardShownHandler;
import com.kwad.components.core.webview.tachikoma.handlers.RenderSuccessHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.TkCardLoadModel;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TkCardListener {
    TouchCoordsView getTouchCoordsView();

    void onReady();

    void onTkRenderSuccess(RenderSuccessHandler renderResult);

    void onLoadFinished(LoadStatusHandler loadInfo);

    void onTkCardError(TachikomaPage errorInfo);

    void onTkCardLoaded(TkCardLoadModel loadInfo);

    void onTkCardShown(CardShownHandler shownInfo);
}
