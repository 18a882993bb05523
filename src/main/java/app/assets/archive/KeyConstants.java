package app.assets.archive;

/** Store keys of the three attribution ids the attribution adapter keeps. */
public final class KeyConstants {
    public static final String KEY_FIRST = "attribution_first_id";
    public static final String KEY_SECOND = "attribution_second_id";
    public static final String KEY_THIRD = "attribution_third_id";

    private KeyConstants() {
    }
}
