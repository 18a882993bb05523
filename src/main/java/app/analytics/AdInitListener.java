package app.analytics;

/** A plug-in that the stats manager starts, stops, destroys and tells when the configured page shows. */
public interface AdInitListener {
    void onStart();

    void onStop();

    void onDestroy();

    void onPageShown();
}
