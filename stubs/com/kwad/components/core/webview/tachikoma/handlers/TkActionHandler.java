// Stand-in for the bundled ad SDK's handler of a template page's actions, handed to the page's listener.
package com.kwad.components.core.webview.tachikoma.handlers;

public class TkActionHandler {
}
