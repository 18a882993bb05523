// Stand-in for the bundled ad SDK's report sender: each report is recorded in SENT, where the project can read it back.
package com.kwad.sdk.core.report;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportSender {
    public static final List<ReportData> SENT = new CopyOnWriteArrayList<>();

    private ReportSender() {
    }

    public static void send(ReportData reportData) {
        SENT.add(reportData);
    }
}
