// Stand-in for the bundled ad SDK's the report that a template card shows. The template engine is not rebuilt, so nothing is read from it.
package com.kwad.components.core.webview.tachikoma.handlers;

public class CardShownHandler {
}
