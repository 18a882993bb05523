// Stand-in for the bundled ad SDK logger under its other name; the same calls as Logger2.
package com.kwad.sdk.core.log;

public class SdkLogger extends Logger2 {
}
