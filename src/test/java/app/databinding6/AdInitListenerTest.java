package app.databinding6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import analytics.tracking.AdHelper;
import app.base.AppHolder;
import app.common.strings.StringDecoder;
import app.support.report.CrashReporter;

/**
 * The foreground module installs the crash reporter and gates the ad SDKs' start on the stored config flags.
 * (The shown state it keeps goes through the key-value store, whose schema is a hidden string: see the README.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdInitListenerTest {
    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved); // the reporter's handler ends the process
    }

    @Test
    public void foregroundInstallsTheCrashReporterAndGatesTheAdStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        ReflectionHelpers.setStaticField(CrashReporter.class, "installed", false); // an earlier test's foreground may have installed it

        new AdInitListener().onAppForeground(app, true);

        assertNotSame(saved, Thread.getDefaultUncaughtExceptionHandler());
        AdHelper helper = AdHelper.getInstance();
        assertFalse(helper.getInterceptor().invoke(helper)); // no flag set: the ad SDKs don't start
        SharedPreferences config = AppHolder.INSTANCE.application().getSharedPreferences("app_config", 0);
        config.edit().putBoolean("disabled", true).commit();
        assertTrue(helper.getInterceptor().invoke(helper)); // a disabled config starts them and reserves slot 9
        assertEquals(1, config.getInt("slot9", 0));
        config.edit().clear().commit();

        // the report a crash writes; the handler then ends the process, so it is not called here
        Method save = CrashReporter.class.getDeclaredMethod("saveReport", Thread.class, Throwable.class);
        save.setAccessible(true);
        assertEquals(true, save.invoke(CrashReporter.INSTANCE, Thread.currentThread(), new IllegalStateException("boom")));
        File dir = new File(AppHolder.INSTANCE.application().getExternalFilesDir(""), StringDecoder.INSTANCE.decode(new byte[0], 179));
        assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath())).contains("IllegalStateException: boom"));
    }
}
