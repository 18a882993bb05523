// Stand-in for the bundled ad SDK's report callback, handed to ReportManager.init by the SDK's host; the
// report code only keeps it.
package com.kwad.sdk.report;

public interface ReportCallback {
}
