package testing;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: puts back the JVM's default uncaught-exception handler after each test. A test that brings
 * the app to the foreground installs the app's crash reporter, whose handler ends the process; left in place, a
 * later test's background error would end the whole test run.
 */
public class UncaughtHandlerGuard extends RunListener {
    private Thread.UncaughtExceptionHandler saved;

    @Override
    public void testStarted(Description description) {
        saved = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void testFinished(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }
}
