// Stand-in for the bundled ad SDK's page context handed to a screen's root presenter.
package com.kwad.components.core.page;

public class AdContext {
}
