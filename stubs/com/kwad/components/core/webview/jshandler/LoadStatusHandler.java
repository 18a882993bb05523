// Stand-in for the bundled ad SDK's the load status a template page reports. The template engine is not rebuilt, so nothing is read from it.
package com.kwad.components.core.webview.jshandler;

public class LoadStatusHandler {
}
