// Stand-in for the bundled ad SDK's data model a template page registers with its listener.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaModel {
}
