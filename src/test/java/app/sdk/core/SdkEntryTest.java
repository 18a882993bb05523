package app.sdk.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.internal.SdkState;

/** The OUID provider refuses before its start; once started on a device without the ID service it answers no OUID. */
@RunWith(RobolectricTestRunner.class)
public class SdkEntryTest {

    @Test
    public void ouidNeedsInitAndIsAbsentWithoutTheService() {
        Context context = RuntimeEnvironment.getApplication();
        SdkState.initialized = false;
        assertThrows(RuntimeException.class, () -> SdkEntry.getOuid(context));

        SdkEntry.init(context);
        assertFalse(SdkEntry.isInit());
        assertNull(SdkEntry.getOuid(context));
    }
}
