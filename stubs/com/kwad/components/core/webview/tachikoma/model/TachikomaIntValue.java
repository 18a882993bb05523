// Stand-in for the ad SDK's integer reply to a template page.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaIntValue {
    public int value;
}
