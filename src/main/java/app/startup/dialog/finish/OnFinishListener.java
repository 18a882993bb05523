/*
 * Callback that AppUtils.exitWithCallback invokes before shutting the app down.
 */
package app.startup.dialog.finish;

public interface OnFinishListener {
    void onFinish();
}
