package app.core.sdk.ads.model;

/** The ad configuration the SDK fetched, as its raw JSON. */
public interface AdConfig {

    String getRawJson();
}
