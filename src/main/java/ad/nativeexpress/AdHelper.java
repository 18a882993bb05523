package ad.nativeexpress;

/** Start of the GDT SDK: the app id it was started with (the stand-in SDK itself needs no start). */
public final class AdHelper {
    private static String appId;

    private AdHelper() {
    }

    public static void init(String id) {
        if (id != null && !id.isEmpty()) {
            appId = id;
        }
    }

    public static String getAppId() {
        return appId;
    }
}
