package app.media.intercept;

/**
 * Module contract for interceptor operations.
 */
public interface Interceptor2 {
    String getTag();

    boolean shouldSkip();

    boolean intercept();

    void reset();

    void onStart();

    void onEnd();

    void onCancel();
}
