// Stand-in for the bundled ad SDK's handler of a template page's actions, handed to the page's callback.
package com.kwad.components.core.webview.tachikoma.handler;

public class TachikomaActionHandler {
}
