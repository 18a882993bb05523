package app.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Text and uri helpers of the router: empty checks, and a uri's query parameters put into a request's extras.
 */
public class AdContextHolder {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static Map<String, String> keyOf(Uri uri) {
        Map<String, String> query = new HashMap<>();
        if (uri != null && uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                query.put(key, uri.getQueryParameter(key));
            }
        }
        return query;
    }

    public static void bind(Map<String, Object> extras, Map<String, String> query) {
        extras.putAll(query);
    }
}
