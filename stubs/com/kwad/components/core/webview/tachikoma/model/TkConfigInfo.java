// Stand-in for the bundled ad SDK's reply to a template card's common-info question: the card's settings.
package com.kwad.components.core.webview.tachikoma.model;

public class TkConfigInfo {
    public String config;
}
