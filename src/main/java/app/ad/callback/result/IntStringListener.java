package app.ad.callback.result;

/** Hears the outcome of a payment: success, or a code and message. */
public interface IntStringListener {
    void onSuccess();

    void onResult(int code, String message);
}
