/*
 * Checks the reward task group's completion rule. Finishing the play task alone leaves one task
 * open and notifies no one. Marking the open task done completes the group, and observers are then
 * told once, with true.
 */
package com.kwad.components.ad.reward.task.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskGroupTest {
    @Test
    public void theGroupIsDoneOnlyWhenTheOpenTaskIsAndObserversHearIt() {
        TaskGroup group = new TaskGroup();
        List<Object> heard = new ArrayList<>();
        // Records each argument observers receive, to count notifications and check the value
        // passed.
        group.addObserver((observable, completed) -> heard.add(completed));

        group.completePlayTask();
        assertTrue(group.isPlayTaskCompleted());
        assertFalse(group.isCompleted());
        // The play task is done but the open task is not, which leaves 1 uncompleted.
        assertEquals(1, group.getUncompletedCount());
        assertTrue(heard.isEmpty());

        group.markOpenNsCompleted();
        assertTrue(group.isCompleted());
        assertEquals(0, group.getUncompletedCount());
        // Exactly one notification is sent, at the moment the group becomes complete.
        assertEquals(1, heard.size());
        assertEquals(true, heard.get(0));
    }
}
