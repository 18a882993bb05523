/*
 * Runs after the listener's delay and passes the listener's show flag straight to the manager's
 * onStartup.
 */
package app.startup.dialog;

public class RetryTask implements Runnable {
    public final Listener listener;

    public RetryTask(Listener listener2) {
        this.listener = listener2;
    }

    @Override
    public void run() {
        Listener listener2 = this.listener;
        listener2.manager.onStartup(listener2.show);
    }
}
