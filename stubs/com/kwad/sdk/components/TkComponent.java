// Stand-in for the bundled ad SDK's template-engine component, handed to a page's listener when registered.
package com.kwad.sdk.components;

public interface TkComponent {
}
