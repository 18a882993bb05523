// Stand-in for the bundled ad SDK's answer of a screen part to a back press.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
