/*
 * Runs SyncManager.convertItems, a suspending function, from Java and inspects the EntryTable it
 * returns for a two-entry config.
 */
package app.sync.data.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.cache.session.lifecycle.EntryTable;
import app.notice.xml.RemoteConfig;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The synced ad config becomes the entry table; entries missing a value are skipped. */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @Test
    public void configEntriesBecomeTheEntryTable() throws Exception {
        RemoteConfig config = new RemoteConfig("{}", Arrays.asList(
                new RemoteConfig.Entry("p", "3", "home"), new RemoteConfig.Entry(null, "3", "home")));
        // runBlocking hands its continuation to the lambda, which passes it to convertItems as the
        // trailing argument that a Kotlin suspend function takes from Java.
        EntryTable table = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SyncManager.INSTANCE.convertItems(config, cont));

        // Only the "p" entry has its first value, so one task is left, and findRow finds it by "p"
        // together with the number 3 for its "3".
        assertEquals(1, table.getTasks().size());
        assertNotNull(table.findRow("p", 3));
    }
}
