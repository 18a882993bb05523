/*
 * Waits for the ad manager to report an info event from the primary source, then schedules one
 * delayed startup check on the main thread. The manager's in-progress flag is set before posting,
 * so later matching events are ignored while it stays true; the delay is read from the manager's
 * timeout each time.
 */
package app.startup.dialog;

import com.chi.lp.ByteStrings;

import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.ads.manager.AdSdkManager;
import app.ads.manager.ConfigEvent;
import app.ads.manager.ConfigSource;
import app.text.codec.util.strings.StringDecoder;

public class Listener implements AdSdkManager.StateListener {
    public final StartupDialogManager manager;
    public final boolean show;

    public Listener(StartupDialogManager manager2, boolean show2) {
        this.manager = manager2;
        this.show = show2;
    }

    @Override
    public void onEvent(ConfigEvent event, ConfigSource source) {
        // The in-progress flag is read and written without locking, and this listener only ever
        // moves it from false to true, so each manager schedules at most one task through this
        // path.
        if (event != null && event == ConfigEvent.info && source != null && source == ConfigSource.PRIMARY && !StartupDialogManager.isInProgress(this.manager)) {
            Logger2.log(StringDecoder.decode(new byte[]{}, 157), ByteStrings.decode(new byte[]{}, 229) + event + ByteStrings.decode(new byte[]{}, 89) + source);
            StartupDialogManager.setInProgress(this.manager, true);
            MainThread2.postDelayed2(new RetryTask(this), StartupDialogManager.getTimeout(this.manager));
        }
    }
}
