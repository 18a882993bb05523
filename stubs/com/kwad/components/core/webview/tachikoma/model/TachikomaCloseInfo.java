// Stand-in for the ad SDK's close request sent by a template page.
package com.kwad.components.core.webview.tachikoma.model;

import org.json.JSONObject;

public class TachikomaCloseInfo {
    public void parseJson(JSONObject json) {
    }
}
