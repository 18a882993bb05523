/*
 * Read-only access to the current activity, its started, resumed and foreground counts, a
 * foreground flag and a timestamp.
 */
package ads.sdk.core;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface AdManager {
   Activity getActivity();
    int getStartedCount();
    LiveData<Integer> getLiveCount();
    boolean isForegroundFlag();
    int getResumedCount();

    int getForegroundCount();
    long getTimestamp();
}
