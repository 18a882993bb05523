/*
 * Provides through ARouter the settings module's label, visibility, retry count, account and
 * locale values, favorites and history lists, and a progress LiveData. It also offers calls to
 * set, clear, reload and register a startup callback.
 */
package app.media.settings;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.base.AppStartup;

/**
 * ARouter-exposed surface for settings module.
 */
public interface SettingsProvider extends IProvider {
    String getLabel();

    boolean isVisible();

    int getRetryCount();

    void setPreferredName(String name);

    void clearCache();

    void reload();

    void registerCallback(AppStartup callback);

    String getAccountName();

    String getLocale();

    LiveData<Integer> progress();

    List<String> getFavorites();

    List<String> getHistory();

    void updateDeviceId(String deviceId);
}
