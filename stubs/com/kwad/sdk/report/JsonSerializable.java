// Stand-in for the ad SDK's report-model type: a model that writes itself as JSON.
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson();
}
