package app.ad.callback;

/** Told once a step has finished. */
public interface FinishListener {
    void onFinish();
}
