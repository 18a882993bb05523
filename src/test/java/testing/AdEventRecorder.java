package testing;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.EventRecord;
import java.util.List;

/** Records the placement bridge's callbacks for an ad item as words: loaded, shown, clicked, closed, error, failed. */
public class AdEventRecorder implements AdBridge.AdEventListener {
    private final List<String> events;

    public AdEventRecorder(List<String> events) {
        this.events = events;
    }

    public void onAdError(AdItem adItem, EventRecord error) { events.add("error"); }
    public void onAdFailed(EventRecord error) { events.add("failed"); }
    public void onAdShown(AdItem adItem) { events.add("shown"); }
    public void onAdDismissed(AdItem adItem) { events.add("closed"); }
    public void onAdClicked(AdItem adItem) { events.add("clicked"); }
    public void onAdLoaded(AdItem adItem) { events.add("loaded"); }
}
