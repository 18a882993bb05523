package app.device.check;

/** Whether the process's connections are set to go through a proxy (the proxy check of DeviceRiskChecker). */
public final class LibGate {
    private LibGate() {
    }

    public static boolean isLibLoaded() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }
}
