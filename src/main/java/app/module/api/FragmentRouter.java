package app.module.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentRouter extends IProvider {

    /**
     * Starts the SDK behind this router for the app.
     */
    void initialize(Context context, String appId, String appKey, String channel, int environment);

    /**
     * Creates a new fragment host.
     */
    FragmentHost createHost(String moduleId, String packageName, String activityName,
                             String extra, String paramKey, String paramValue);

    /**
     * Returns a fragment built from the given one.
     */
    Fragment wrapFragment(Fragment fragment);

    void launchPage(Context context, String path, String extra, String paramKey, boolean newTask);
}
