// Stand-in for the bundled ad SDK's JSON model base class under its third package name: the same class as
// com.kwad.sdk.core.response.base.JsonResponseItem (which does the work), through its second name.
package com.kwad.sdk.core.response.model;

public class JsonResponseItem extends com.kwad.sdk.core.response.json.JsonResponseItem {
}
