// Stand-in for the bundled ad SDK's template render settings handed to a template dialog; this app's
// template engine is not rebuilt, so they carry nothing.
package com.kwad.components.core.webview.tachikoma;

public class TkRenderConfig {
}
