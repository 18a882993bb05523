// Stand-in for the bundled ad SDK's outcome of saving a file for a web page.
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL, NO_STORAGE
}
