// Stand-in for the bundled ad SDK's report item: an action type and the status it reports.
package com.kwad.sdk.core.report;

public class ReportData {
    public final long actionType;
    public int status;

    public ReportData(long actionType) {
        this.actionType = actionType;
    }
}
