/*
 * Groups three reward tasks (launch, install and a timed play) into one container and tracks
 * whether the group is complete. Each method that changes a task's state then calls
 * updateCompletion, which marks the container complete only when all three tasks are done.
 * checkAppInstalled asks whether the ad's package is on the device and, based on that, completes
 * or resets the install task. getTaskList builds a list in launch, install, play order;
 * getUncompletedCount walks it, and toJson writes the same three tasks.
 */
package com.kwad.components.ad.reward.task2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskContainer;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import protection.runtime.strings.codec.core.StringCipher;

public final class RewardTaskGroup extends RewardTaskContainer {

    private LaunchTask launchTask = new LaunchTask();
    private InstallTask installTask = new InstallTask();
    /**
     * The play task's text is fixed here with the configured play duration; later changes to that
     * duration do not update it.
     */
    private final TimedTask playTask = new TimedTask(RewardConfig2.getPlayDuration());

    /**
     * If the package is already installed, the install task is completed; otherwise it is set back
     * to incomplete.
     */
    public static void checkAppInstalled(RewardTaskGroup taskGroup, Context context, AdTemplate adTemplate) {
        String pkgName = AdInfoUtils.getAppPackageName(AdInfoHelper.getAdInfo(adTemplate));
        if (PackageUtils.isAppInstalled(context, pkgName)) {
            taskGroup.completeInstallTask();
        } else {
            taskGroup.beginInstallStage();
        }
    }

    /**
     * All three tasks are required. For example, with launch pending and install and play done,
     * the container is marked incomplete.
     */
    private void updateCompletion() {
        boolean isLaunched = launchTask.isCompleted();
        boolean isInstalled = installTask.isCompleted();
        boolean isPlayed = playTask.isCompleted();
        boolean completed = isLaunched && isInstalled && isPlayed;
        if (completed) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    public static final class LaunchTask extends TaskItem {
        public LaunchTask() {
            titleText = StringDecoder.decode(new byte[]{}, 240);
            subtitleText = StringDecoder.decode(new byte[]{}, 221);
        }
    }

    public static final class TimedTask extends TaskItem {
        public TimedTask(int seconds) {
            // seconds is turned into a string and put into both the title format and the subtitle
            // format.
            titleText = String.format(StringDecoder.decode(new byte[]{}, 152), "" + seconds);
            subtitleText = String.format(StringCipher.decode(new byte[]{}, 219), "" + seconds);
        }
    }

    public static final class InstallTask extends TaskItem {
        public InstallTask() {
            // Only a title is set; no subtitle is assigned here.
            titleText = StringCipher.decode(new byte[]{}, 111);
        }
    }

    private void beginInstallStage() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 90));
        installTask.markIncomplete();
        updateCompletion();
    }

    // The launch task is not required for the group to count as completed.
    @Override
    public final boolean isCompleted() {
        // For example, with install and play done and launch pending this returns true, while
        // getUncompletedCount still reports 1.
        boolean technicallyCompleted = installTask.isCompleted() && playTask.isCompleted();
        return technicallyCompleted;
    }

    @Override
    public final List<RewardTask> getTaskList() {
        // A new list is built on each call, so adding to or removing from it does not change the
        // group's tasks.
        List<RewardTask> tasks = new ArrayList<>();
        tasks.add(launchTask);
        tasks.add(installTask);
        tasks.add(playTask);
        return tasks;
    }

    @Override
    public final int getUncompletedCount() {
        // Counts over all three tasks, so the result is between 0 and 3.
        int remaining = 0;
        List<RewardTask> tasks = getTaskList();
        for (RewardTask task : tasks) {
            if (!task.isCompleted()) {
                remaining++;
            }
        }
        return remaining;
    }

    public final void completeLaunchTask() {
        Logger2.d(StringCipher.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 110));
        launchTask.markCompleted();
        updateCompletion();
    }

    public final boolean isLaunchCompleted() {
        return launchTask.isCompleted();
    }

    public final void completeInstallTask() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 162));
        installTask.markCompleted();
        updateCompletion();
    }

    public final void completePlayTask() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 107), StringCipher.decode(new byte[]{}, 155));
        playTask.markCompleted();
        updateCompletion();
    }

    public final boolean isInstallCompleted() {
        // Logs on every call before returning the install task's state.
        Logger2.d(StringCipher.decode(new byte[]{}, 174), StringCipher.decode(new byte[]{}, 203));
        return installTask.isCompleted();
    }
    
    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null json throws inside the try and is swallowed, leaving the tasks unchanged. Only
        // the launch and play entries are read, so the install task keeps its current state.
        try {
            JSONObject item = json.optJSONObject(StringDecoder.decode(new byte[]{}, 174));
            launchTask.parseJson(item);
            JSONObject item1 = json.optJSONObject(StringDecoder.decode(new byte[]{}, 100));
            playTask.parseJson(item1);
        } catch (Throwable e) {
        }
    }

    @Override
    public final JSONObject toJson() {
        // All three tasks are written, including the install task that parseJson does not read
        // back.
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, StringCipher.decode(new byte[]{}, 13), launchTask);
        JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 19), installTask);
        JsonUtils.putObject(json, StringCipher.decode(new byte[]{}, 207), playTask);
        return json;
    }
}
