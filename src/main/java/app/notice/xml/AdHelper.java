package app.notice.xml;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a notice's link for the span that was tapped. */
public class AdHelper {

    public static void openUrl(Activity activity, String url) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
