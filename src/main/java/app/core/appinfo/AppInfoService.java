/*
 * Contract for app, device, account and session details, activity lifecycle hooks, and login and
 * network state as LiveData. Three default methods read Build fields directly, so implementers
 * need not supply the SDK level, release name or device model.
 */
package app.core.appinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Application info contract.
 */
public interface AppInfoService {

    void init(Context context);

    String getBuildType();

    String getProcessName();

    void refreshConfig();

    void clearCache();

    String getAppId();

    String getAppVersion();

    int getVersionCode();

    String getPackageName();

    String getDeviceId();

    String getSessionId();

    String getAppName();

    String getChannel();

    String getAccountId();

    String getUserAgent();

    String getUserToken();

    void setLaunchCount(int count);

    int getLaunchCount();

    void setOaid(String oaid);

    String getOaid();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void attachActivity(Activity activity);

    /**
     * Login state is a MutableLiveData that any caller can post to, while network state is exposed
     * read-only.
     */
    MutableLiveData<Boolean> getLoginState();

    LiveData<Boolean> getNetworkState();

    String resolveUrl(String value);

    String getUserId();

    default int getSdkVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    default String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    default String getDeviceModel() {
        return Build.MODEL;
    }

    final class AppInfoAccessor {
        /**
         * Returns the result of getAccountId, not getAppId; a null instance throws
         * NullPointerException.
         */
        public static String appIdOf(AppInfoService instance) {
            return instance.getAccountId();
        }
    }
}
