/*
 * Exposes through ARouter a reloadable bridge, setters for enabled state, visibility and mode, an
 * initialization check, and the launcher, home and main classes.
 */
package app.media.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.binding.ui.Reloadable;

/**
 * Service registry exposed through ARouter.
 */
public interface ServiceRegistry extends IProvider {
    Reloadable getBridge();

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    Class<?> getLauncherClass();

    boolean isInitialized();

    Class<?> getHomeClass();

    void setMode(int mode);

    Class<?> getMainClass();


}
