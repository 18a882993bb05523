// Stand-in for the bundled ad SDK's template renderer of a dialog page. The template engine is not rebuilt: the
// renderer draws nothing.
package com.kwad.components.core.webview.tachikoma;

public class TkRenderer {
}
