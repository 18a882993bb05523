// Stand-in for the bundled ad SDK's handler of a web card inside a template page, handed to the page's listener.
package com.kwad.components.core.webview.jshandler;

public class WebCardHandler {
}
