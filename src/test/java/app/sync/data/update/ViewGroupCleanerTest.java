/*
 * Checks ViewGroupCleaner against the ad state that AdManager publishes. The type "3" is refused
 * until a successful EntryTable listing it is set. applyFields then writes the ad's network name,
 * lowercased, into the request's label and hands the request's params to the ad as its extras.
 */
package app.sync.data.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.overlay.AdItem;
import app.cache.session.lifecycle.EntryTable;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;
import app.common.function.Resource;
import app.navigation.core.data.state.AdManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad types are allowed by the synced entry table; a request's fields pass to the ad it gets. */
@RunWith(RobolectricTestRunner.class)
public class ViewGroupCleanerTest {

    @Test
    public void syncedTableAllowsItsTypesAndFieldsPassToTheAd() {
        // This check runs before the table is published, so the later true answer shows that
        // isAllowed reads the published state rather than allowing by default.
        assertFalse(ViewGroupCleaner.INSTANCE.isAllowed("3"));
        AdManager.instance.adState.setValue(Resource.success(
                new EntryTable(Collections.singletonList(new MediaDescriptor("p", "3", "home")))));
        assertTrue(ViewGroupCleaner.INSTANCE.isAllowed("3"));
        assertFalse(ViewGroupCleaner.INSTANCE.isBlocked("3"));

        AdItem ad = new AdItem("3", "p", "code", "GDT");
        SessionRequest request = new SessionRequest("p", null, null, 0L, 0);
        request.putParam("k", "v");
        ViewGroupCleaner.INSTANCE.applyFields(ad, request);

        // The label "gdt" is the AdItem's "GDT" in lowercase, and the extras equal the param map
        // that holds the "k" to "v" entry put above.
        assertEquals("gdt", request.getLabel());
        assertEquals(request.getParams(), ad.getExtras());
    }
}
