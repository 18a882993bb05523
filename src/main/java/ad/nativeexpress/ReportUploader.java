package ad.nativeexpress;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import ad.overlay.AdItem;
import app.analytics.AnalyticsManager;

/**
 * Load reports of the GDT ads: each loaded ad's app link and price go into its AdItem, its app's name is
 * kept (name to slot id) for the install callbacks, and on exposure the item's report is sent as a key event.
 */
public final class ReportUploader {
    public static final String KEY_APK_URL = "apk_info_url", KEY_PRICE = "report_price", EVENT_REPORT = "ad_report";
    public static final HashMap<String, String> reportedIds = new HashMap<>();

    private ReportUploader() {
    }

    /** The last path segment of an app link: the app's name. */
    public static String extractName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    public static void submitReport(AdItem item, String apkInfoUrl, String price) {
        item.putExtra(KEY_APK_URL, apkInfoUrl == null ? "" : apkInfoUrl);
        item.putExtra(KEY_PRICE, price);
        String name = extractName(apkInfoUrl);
        if (!name.isEmpty()) {
            reportedIds.put(name, item.getCodeId());
        }
    }

    public static void flushReports(AdItem item) {
        AnalyticsManager.getInstance().keyBehaviorEvent(EVENT_REPORT, item.getParams(AdItem.AdEvent.SHOWN));
    }
}
