/*
 * Requests shared objects under Robolectric and checks that repeated requests give back one
 * object, and that two different classes get two objects.
 */
package util.singleton;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.assets.archive.UsageTracker;
import app.imageloader.ImageLoader2;

/** The app's shared objects come from Singleton: one instance per class, made on first request. */
@RunWith(RobolectricTestRunner.class)
public class SingletonTest {

    @Test
    public void eachClassGetsOneSharedInstance() {
        ImageLoader2 loader = ImageLoader2.getShared();

        assertSame(loader, ImageLoader2.getShared());
        // The class's own accessor and a direct Singleton.getInstance call with that class must
        // yield the very same object.
        assertSame(loader, Singleton.getInstance(ImageLoader2.class));
        assertSame(UsageTracker.getSharedInstance(), UsageTracker.getSharedInstance());
        assertNotSame(loader, UsageTracker.getSharedInstance());
    }
}
