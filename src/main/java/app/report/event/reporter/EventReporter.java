package app.report.event.reporter;

import java.util.HashMap;
import java.util.Map;

import app.image.tracking.EventTracker;

/**
 * The event tracker that ReporterProxy hands to once the privacy policy is accepted: each event goes on to the
 * analytics facade. The analytics manager keeps its own cache and upload schedule, so the three settings change
 * nothing here.
 */
public class EventReporter implements EventTracker {
    @Override
    public void send(String eventName) {
        com.talmetec.EventReporter.trackEventWithDeviceInfo(eventName);
    }

    @Override
    public void sendWithParams(String eventName, Map<String, String> params) {
        com.talmetec.EventReporter.trackEvent(eventName, new HashMap<>(params));
    }

    @Override
    public void setMaxCacheSize(int maxSize) {
    }

    @Override
    public void setUploadInterval(int seconds) {
    }

    @Override
    public void setLogLevel(int level) {
    }
}
