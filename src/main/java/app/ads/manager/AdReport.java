package app.ads.manager;

/** The settings the ad SDK is started with (SdkBootstrap.initSdk). */
public class AdReport {
    private final boolean logEnabled;
    private final boolean cancelable;

    /**
     * @param logEnabled whether the SDK logs
     * @param cancelable whether the view module starts with the others
     */
    public AdReport(boolean logEnabled, boolean cancelable) {
        this.logEnabled = logEnabled;
        this.cancelable = cancelable;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
