// Stand-in for the ad SDK's hide event pushed to a template page.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaHideInfo {
}
