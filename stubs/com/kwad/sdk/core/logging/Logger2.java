// Stand-in for the bundled ad SDK logger under its other package; the same calls as core.log.Logger2.
package com.kwad.sdk.core.logging;

public class Logger2 extends com.kwad.sdk.core.log.Logger2 {
}
