/*
 * Implements AppControl by forwarding each call to the StartupDialogManager singleton, so the
 * manager holds all dialog state and this class keeps none.
 */
package app.control;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.download.listener.AppControl;
import app.startup.dialog.StartupDialogManager;

@ServiceImpl
public class AppControlServiceImpl implements AppControl {
    @Override
    public void runStartupCheck() {
        StartupDialogManager.getInstance().getDialogParams();
    }

    @Override
    public void applyWhenSupported() {
        // Below API 17 this call does nothing, so no dialog is shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            StartupDialogManager.getInstance().showDialog();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        StartupDialogManager.getInstance().scheduleShow(enabled);
    }
}
