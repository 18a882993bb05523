/*
 * Models a reward task group made of a play task and an open task. The open task's texts include
 * the increase duration read from ConfigManager2. The group's own completion follows the open task
 * only. completePlayTask and markOpenNsCompleted mark their task, then updateCompletion syncs the
 * group flag through markCompleted or markIncomplete. The JSON form nests each task's object under
 * its own key.
 */
package com.kwad.components.ad.reward.task.group;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskContainer;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import stringcodec.core.runtime.decoder.internal.EncodedStrings;

public final class TaskGroup extends RewardTaskContainer {

    private PlayTask playTask = new PlayTask();
    /**
     * The increase duration is read once, when the group is constructed.
     */
    private final OpenNsTask openNsTask = new OpenNsTask(ConfigManager2.getIncreaseDuration());

    // The group counts as completed once the open task is done
    private void updateCompletion() {
        // The play task is deliberately not consulted; finishing it alone never completes the
        // group.
        if (openNsTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        // Reads the open task directly instead of the group's stored flag, so the answer is right
        // even after parseJson, which does not call updateCompletion.
        return openNsTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTaskList() {
        // A new list is built on each call, always ordered play task then open task.
        List<RewardTask> taskList = new ArrayList<RewardTask>();
        taskList.add(playTask);
        taskList.add(openNsTask);
        return taskList;
    }

    @Override
    public final int getUncompletedCount() {
        // The count ranges from 0 to 2. For example, with the play task done and the open task not
        // done, it is 1.
        int count = 0;
        for (RewardTask task : getTaskList()) {
            if (!task.isCompleted()) {
                count += 1;
            }
        }
        return count;
    }

    public final void completePlayTask() {
        Logger2.debug(EncodedStrings.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 2));
        playTask.markCompleted();
        updateCompletion();
    }

    public final boolean isPlayTaskCompleted() {
        return playTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Logger2.debug(EncodedStrings.decode(new byte[]{}, 23), EncodedStrings.decode(new byte[]{}, 65));
        openNsTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        try {
            // A missing key yields null, and the task's parseJson then catches its own failure and
            // keeps its flag. A null json throws here, is caught, and parses neither task.
            JSONObject playObject = json.optJSONObject(EncodedStrings.decode(new byte[]{}, 82));
            playTask.parseJson(playObject);

            JSONObject openNsObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, 226));
            // The group's stored flag is not recomputed after parsing.
            openNsTask.parseJson(openNsObject);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 248), playTask);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 154), openNsTask);
        return json;
    }

    public static final class PlayTask extends TaskItem {
        public PlayTask() {
            titleText = EncodedStrings.decode(new byte[]{}, 34);
            subtitleText = EncodedStrings.decode(new byte[]{}, 87);
        }
    }

    public static final class OpenNsTask extends TaskItem {
        public OpenNsTask(int increaseDuration) {
            // Appending "" turns the int into a String for the format call; for example, 30
            // becomes "30".
            titleText = String.format(EncodedStrings.decode(new byte[]{}, 20), increaseDuration + "");
            subtitleText = String.format(StringDecoder.decode(new byte[]{}, 221), increaseDuration + "");
        }
    }
}
