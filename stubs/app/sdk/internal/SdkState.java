package app.sdk.internal;

/** Stand-in for the device-ID library's state (not served): whether it was started and whether the device has its provider. */
public class SdkState {
    public static boolean initialized;
    public static boolean supported;
}
