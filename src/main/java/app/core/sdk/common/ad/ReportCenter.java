package app.core.sdk.common.ad;

import android.content.Context;

import java.util.HashMap;

import app.assets.archive.InfoForwarder;

/** Where the SDK adapters send their one-off reports: the app's info forwarder unless another reporter is set. */
public final class ReportCenter {
    public interface Reporter {
        void report(Context context, String id, HashMap<String, String> params);
    }

    public static Reporter reporter = InfoForwarder::report;

    private ReportCenter() {
    }
}
