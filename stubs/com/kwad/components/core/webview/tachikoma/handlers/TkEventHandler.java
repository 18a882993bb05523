// Stand-in for the bundled ad SDK's handler of a template page's events, handed to the page's listener.
package com.kwad.components.core.webview.tachikoma.handlers;

public class TkEventHandler {
}
