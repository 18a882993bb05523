/*
 * Checks that the newer task group lists three tasks, including install. With launch and play
 * done, install is still counted as open until it is completed.
 */
package com.kwad.components.ad.reward.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTaskGroupTest {
    @Test
    public void theInstallTaskIsListedAndCountedUntilTheAppIsInstalled() {
        RewardTaskGroup group = new RewardTaskGroup();
        group.completeLaunchTask();
        group.completePlayTask();

        assertEquals(3, group.getTaskList().size());
        // Three tasks minus launch and play leaves 1 open, the install task.
        assertEquals(1, group.getUncompletedCount());
        assertFalse(group.isCompleted());

        group.completeInstallTask();
        assertEquals(0, group.getUncompletedCount());
    }
}
