package ads.sdk.core;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface AdManager {
   Activity getHostActivity();
    int getSelectedIndex();
    LiveData<Integer> getTitleData();
    boolean isLoading();
    int getItemCount();

    int getPageSize();
    long getLastUpdateTime();
}
