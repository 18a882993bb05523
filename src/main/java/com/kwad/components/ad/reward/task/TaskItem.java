/*
 * Keeps a reward task's completion flag together with its title and subtitle texts, and lets
 * observers watch that flag. markCompleted and markIncomplete notify observers only when the flag
 * actually changes, passing the new boolean value. parseJson and toJson read and write just the
 * flag; the texts are not persisted.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

import stringcodec.core.runtime.decoder.internal.EncodedStrings;

public abstract class TaskItem extends Observable implements RewardTask, JsonModel {

    /**
     * Starts false.
     */
    private boolean completed = false;
    public String subtitleText;
    public String titleText;

    private boolean isMarkedCompleted() {
        return completed;
    }

    @Override
    public boolean isCompleted() {
        return isMarkedCompleted();
    }

    public final void markCompleted() {
        // Repeated calls are no-ops, so observers get exactly one notification per real change.
        if (!completed) {
            completed = true;
            notifyCompletedChanged();
        }
    }

    public final void markIncomplete() {
        if (completed) {
            completed = false;
            notifyCompletedChanged();
        }
    }

    private void notifyCompletedChanged() {
        // Without setChanged, Observable.notifyObservers would not notify anyone.
        setChanged();
        notifyObservers(completed);
    }

    @Override
    public final String getTitleText() {
        return titleText;
    }

    @Override
    public final String getSubtitleText() {
        return subtitleText;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // Sets the flag directly, so observers are not notified. If the key is missing,
            // optBoolean returns false and resets the flag. A null json throws, is caught, and
            // leaves the flag unchanged.
            completed = json.optBoolean(StringDecoder.decode(new byte[]{}, 165));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 73), completed);
        return json;
    }
}
