/*
 * Sits between callers that use placement keys and the ad managers. It normalizes keys through
 * AdSdk, asks AdManager to load, turns negative load results into EventRecord failures, and passes
 * ads to AdOverlayManager to show. Three listener maps are kept: status listeners and event
 * listeners by normalized key, and event listeners by ad id, which take precedence for an item.
 * Later events for an AdItem (loaded, shown, clicked, closed, errors) are routed through these
 * maps, and a dismissed ad's per-id listener is dropped.
 */
package ad.overlay;

import android.text.TextUtils;

import app.ad.view.AdClickTypes;
import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import com.adsdk.AdSdk;
import com.chi.lp.StringDecoder;

import java.util.HashMap;

import util.singleton.Singleton;
import util.text.TextDecoder;

/**
 * One instance is reached through getBridge, which asks Singleton.getInstance for it.
 */
public class AdBridge extends Singleton {
    /**
     * Filled by setStatusListener and by a successful load that was given a listener, always under
     * the normalized key.
     */
    private final HashMap<String, AdStatusListener> statusListeners = new HashMap<>();
    /**
     * Filled by setEventListener; consulted for an item only when no per-id listener exists for
     * it.
     */
    private final HashMap<String, AdEventListener> eventListeners = new HashMap<>();
    /**
     * Keyed by AdItem.getAdId(). Filled by playAd and setEventListenerById, and the entry is
     * removed when the ad is dismissed.
     */
    private final HashMap<Integer, AdEventListener> eventListenersById = new HashMap<>();

    public interface AdStatusListener {
        void onAdClosed();
        void onAdShown(AdItem adItem);
        void onAdError(AdItem adItem, EventRecord error);
        void onAdFailed(EventRecord error);
        void onAdLoaded();
    }

    public interface AdEventListener {
        void onAdError(AdItem adItem, EventRecord error);
        void onAdFailed(EventRecord error);
        void onAdShown(AdItem adItem);
        void onAdDismissed(AdItem adItem);
        void onAdClicked(AdItem adItem);
        void onAdLoaded(AdItem adItem);
    }

    public static AdBridge getBridge() {
        return (AdBridge) Singleton.getInstance(AdBridge.class);
    }

    /**
     * The item's slot key is used as given, without passing it through normalizeKey. A null item
     * or an empty slot key gives null.
     */
    private AdStatusListener getStatusListener(AdItem adItem) {
        if (adItem != null && !TextUtils.isEmpty(adItem.getSlotKey())) {
            return statusListeners.get(adItem.getSlotKey());
        }
        return null;
    }

    /**
     * The per-id listener comes first, and the key map is tried only when the id has none.
     * Example: an item with ad id 7 registered by playAd goes to that listener even if its slot
     * also has a key listener.
     */
    private AdEventListener getEventListener(AdItem adItem) {
        if (adItem != null) {
            if (eventListenersById.size() > 0 && eventListenersById.containsKey(adItem.getAdId())) {
                return eventListenersById.get(adItem.getAdId());
            }
            if (eventListeners.size() > 0 && !TextUtils.isEmpty(adItem.getSlotKey())) {
                return eventListeners.get(adItem.getSlotKey());
            }
        }
        return null;
    }

    private void removeEventListenerById(AdItem adItem) {
        if (adItem != null && eventListenersById.size() > 0) {
            eventListenersById.remove(adItem.getAdId());
        }
    }

    public String getPlacementKey(String placementId) {
        return AdSdk.buildPlacementKey(placementId);
    }

    /**
     * Looks click types up by placement key, while getAdResult looks them up for one specific
     * item.
     */
    public AdClickTypes getAdInfo(String placementKey) {
        return AdOverlayManager.getInstance().getClickTypesByKey(placementKey);
    }

    public AdClickTypes getAdResult(AdItem adItem) {
        return AdOverlayManager.getInstance().getClickType(adItem);
    }

    /**
     * Records only while AdSdkManager reports ads as playing; otherwise the call does nothing.
     */
    public void recordAd(String normalizedKey) {
        if (AdSdkManager.getManager().isAdPlaying()) {
            AdSdk.recordEvent(normalizedKey);
        }
    }

    /**
     * An empty normalized key is ignored, so nothing is stored under an empty key. A later call
     * with the same key replaces the listener.
     */
    public void setStatusListener(String key, AdStatusListener adStatusListener) {
        String normKey = AdSdk.normalizeKey(key);
        if (!TextUtils.isEmpty(normKey)) {
            statusListeners.put(normKey, adStatusListener);
        }
    }

    /**
     * The key is normalized the same way as when it was stored, so the lookup finds that entry.
     */
    public boolean hasStatusListener(String key) {
        return statusListeners.get(AdSdk.normalizeKey(key)) != null;
    }

    public void setEventListener(String key, AdEventListener adEventListener) {
        String normKey = AdSdk.normalizeKey(key);
        if (!TextUtils.isEmpty(normKey)) {
            eventListeners.put(normKey, adEventListener);
        }
    }

    /**
     * A null item is ignored, and a second listener for the same id replaces the first.
     */
    public void setEventListenerById(AdItem adItem, AdEventListener adEventListener) {
        if (adItem != null) {
            eventListenersById.put(adItem.getAdId(), adEventListener);
        }
    }

    /**
     * Returns false whenever ads are not playing, without asking AdSdk about the placement.
     */
    public boolean canShowAd(String key) {
        if (AdSdkManager.getManager().isAdPlaying()) {
            return AdSdk.isPlacementValid(key);
        }
        return false;
    }

    public boolean isADReady(String slotKey) {
        return AdManager.getInstance().isADReady(slotKey);
    }

    public AdItem getReadyParam(String slotKey) {
        return AdManager.getInstance().getReadyParam(slotKey);
    }

    /**
     * An empty normalized key fails at once: the listener gets onAdFailed, then onAdClosed, and no
     * load starts. The loader receives the raw key, while any listener is stored under the
     * normalized one.
     */
    public void loadAdWithListener(String key, AdStatusListener adStatusListener) {
        String normKey = AdSdk.normalizeKey(key);
        String sb = StringDecoder.decode(new byte[]{}, 127) + normKey;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 100), sb);
        if (TextUtils.isEmpty(normKey)) {
            if (adStatusListener != null) {
                adStatusListener.onAdFailed(new EventRecord(TextDecoder.decode(new byte[]{}, 249),
                        StringDecoder.decode(new byte[]{}, 255), "", ""));
                adStatusListener.onAdClosed();
            }
            return;
        }
        int rc = AdManager.getInstance().loadAD(key);
        sb = TextDecoder.decode(new byte[]{}, 208) + rc;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 149), sb);
        // Values -1 to -5 each map to their own code and message. Any other negative value becomes
        // a record whose code is the number itself, e.g. -9 gives code "-9" and an empty message.
        if (rc < 0) {
            // negative loader results are turned into error records
            EventRecord eventRecord;
            if (rc == -1) {
                eventRecord = new EventRecord(TextDecoder.decode(new byte[]{}, 157),
                        StringDecoder.decode(new byte[]{}, 39), "", "");
            } else if (rc == -2) {
                eventRecord = new EventRecord(TextDecoder.decode(new byte[]{}, 203),
                        TextDecoder.decode(new byte[]{}, 101), "", "");
            } else if (rc == -3) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 204),
                        TextDecoder.decode(new byte[]{}, 192), "", "");
            } else if (rc == -4) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 85),
                        TextDecoder.decode(new byte[]{}, 128), "", "");
            } else if (rc == -5) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 74),
                        TextDecoder.decode(new byte[]{}, 43), "", "");
            } else {
                eventRecord = new EventRecord(rc + "", "", "", "");
            }
            sb = TextDecoder.decode(new byte[]{}, 88) + eventRecord.toJson();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 199), sb);
            // Each failure is followed by onAdClosed, so the caller's close handling also runs on
            // a failed load. The listener is not stored on this path.
            if (adStatusListener != null) {
                adStatusListener.onAdFailed(eventRecord);
                adStatusListener.onAdClosed();
            }
        } else if (adStatusListener != null) {
            statusListeners.put(normKey, adStatusListener);
            adStatusListener.onAdLoaded();
        }
    }

    /**
     * Follows loadAdWithListener step for step. The loader also gets the preferred model type and
     * min, and the error mapping is the same.
     */
    public void loadAdWithSize(String key, AdStatusListener adStatusListener, int preferredModelType, int min) {
        String normKey = AdSdk.normalizeKey(key);
        String sb = StringDecoder.decode(new byte[]{}, 137) + normKey;
        Logger2.debug(TextDecoder.decode(new byte[]{}, 189), sb);
        if (TextUtils.isEmpty(normKey)) {
            if (adStatusListener != null) {
                adStatusListener.onAdFailed(new EventRecord(TextDecoder.decode(new byte[]{}, 39),
                        TextDecoder.decode(new byte[]{}, 252), "", ""));
                adStatusListener.onAdClosed();
            }
            return;
        }
        int rc = AdManager.getInstance().loadAD(key, preferredModelType, min);
        sb = StringDecoder.decode(new byte[]{}, 16) + rc;
        Logger2.debug(TextDecoder.decode(new byte[]{}, 230), sb);
        if (rc < 0) {
            // negative loader results are turned into error records
            EventRecord eventRecord;
            if (rc == -1) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 33),
                        StringDecoder.decode(new byte[]{}, 254), "", "");
            } else if (rc == -2) {
                eventRecord = new EventRecord(TextDecoder.decode(new byte[]{}, 176),
                        TextDecoder.decode(new byte[]{}, 7), "", "");
            } else if (rc == -3) {
                eventRecord = new EventRecord(TextDecoder.decode(new byte[]{}, 90),
                        StringDecoder.decode(new byte[]{}, 19), "", "");
            } else if (rc == -4) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 208),
                        TextDecoder.decode(new byte[]{}, 159), "", "");
            } else if (rc == -5) {
                eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 251),
                        TextDecoder.decode(new byte[]{}, 6), "", "");
            } else {
                eventRecord = new EventRecord(rc + "", "", "", "");
            }
            sb = TextDecoder.decode(new byte[]{}, 64) + eventRecord.toJson();
            Logger2.debug(TextDecoder.decode(new byte[]{}, 252), sb);
            if (adStatusListener != null) {
                adStatusListener.onAdFailed(eventRecord);
                adStatusListener.onAdClosed();
            }
        } else if (adStatusListener != null) {
            statusListeners.put(normKey, adStatusListener);
            adStatusListener.onAdLoaded();
        }
    }

    /**
     * Without a listener, a failure is only logged and nothing is registered.
     */
    public void loadAd(String key) {
        loadAdWithListener(key, null);
    }

    /**
     * An empty normalized key or a null item fails through the listener's onAdFailed, or returns
     * silently when there is no listener. Otherwise the listener is registered under the item's ad
     * id, the item gets a page name and its source key, and AdOverlayManager shows it.
     */
    public void playAd(String key, AdItem adItem, ActivityBridge showCallback, AdEventListener adEventListener) {
        EventRecord eventRecord;
        String normKey = AdSdk.normalizeKey(key);
        String tag = TextDecoder.decode(new byte[]{}, 217);
        Logger2.debug(tag, TextDecoder.decode(new byte[]{}, 102) + normKey);
        String tag2 = StringDecoder.decode(new byte[]{}, 246);
        Logger2.debug(tag2, TextDecoder.decode(new byte[]{}, 46) + adEventListener);
        if (TextUtils.isEmpty(normKey)) {
            if (adEventListener == null) {
                return;
            }
            eventRecord = new EventRecord(TextDecoder.decode(new byte[]{}, 41),
                    TextDecoder.decode(new byte[]{}, 163),
                    "",
                    "");
        } else if (adItem == null) {
            if (adEventListener == null) {
                return;
            }
            eventRecord = new EventRecord(StringDecoder.decode(new byte[]{}, 109),
                    TextDecoder.decode(new byte[]{}, 220),
                    "",
                    "");
        } else {
            if (adEventListener != null) {
                eventListenersById.put(adItem.getAdId(), adEventListener);
            }
            // the page name is the part of the key before the separator
            String pageName = normKey.substring(0, normKey.indexOf(TextDecoder.decode(new byte[]{}, 143)));
            String tag3 = StringDecoder.decode(new byte[]{}, 222) + pageName;
            Logger2.debug(TextDecoder.decode(new byte[]{}, 79), tag3);
            // A page name already on the stored item with the same ad id wins over the one taken
            // from the key, and that item's param is copied across.
            AdItem adWithContent = AdOverlayManager.getInstance().getAdItemById(adItem.getAdId());
            if (adWithContent != null && !adWithContent.getPageName().isEmpty()) {
                adItem.setPageName(adWithContent.getPageName());
                String param = adWithContent.getParam(StringDecoder.decode(new byte[]{}, 6));
                adItem.putParam(TextDecoder.decode(new byte[]{}, 246), param);
            }
            // Falls back to the page name from the key when neither the item nor its stored copy
            // had one.
            if (adItem.getPageName().isEmpty()) {
                adItem.setPageName(pageName);
                adItem.putParam(StringDecoder.decode(new byte[]{}, 148), pageName);
            }
            // The source is the raw key as passed in, not the normalized one.
            adItem.setSource(key);
            AdOverlayManager.getInstance().showAdWithListener(adItem, showCallback);
            return;
        }
        // Reached only from the two failure branches, which have already returned when the
        // listener is null.
        adEventListener.onAdFailed(eventRecord);
    }

    public void showAd(AdItem adItem) {
        if (adItem != null) {
            AdOverlayManager.getInstance().displayAd(adItem);
        }
    }

    /**
     * This lookup uses the key as given, without normalizing it.
     */
    public void dismissAd(String key) {
        AdStatusListener adStatusListener = statusListeners.get(key);
        if (adStatusListener != null) {
            adStatusListener.onAdClosed();
        }
    }

    /**
     * Click and load events go to the per-id listener if there is one, else to the slot-key
     * listener; with neither, the event is dropped.
     */
    public void dispatchAdClicked(AdItem adItem) {
        AdEventListener adEventListener = getEventListener(adItem);
        if (adEventListener != null) {
            adEventListener.onAdClicked(adItem);
        }
    }

    public void dispatchAdLoaded(AdItem adItem) {
        AdEventListener adEventListener = getEventListener(adItem);
        if (adEventListener != null) {
            adEventListener.onAdLoaded(adItem);
        }
    }

    public void reportAdShown(AdItem adItem) {
        AdEventListener adEventListener = getEventListener(adItem);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 158), TextDecoder.decode(new byte[]{}, 160));
        if (adEventListener != null) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 37));
            adEventListener.onAdShown(adItem);
        }
    }

    /**
     * Shown events are split: reportAdShown notifies event listeners and this method notifies
     * status listeners, so one call does not notify both maps.
     */
    public void reportShownStatus(AdItem adItem) {
        AdStatusListener adStatusListener = getStatusListener(adItem);
        if (adStatusListener != null) {
            adStatusListener.onAdShown(adItem);
        }
    }

    /**
     * Only a per-id entry is removed after dismissal. A listener found through the key map stays
     * for later ads on the same slot.
     */
    public void reportAdClosed(AdItem adItem) {
        String tag = TextDecoder.decode(new byte[]{}, 228) +
                this.eventListeners.size();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 11), tag);
        AdEventListener adEventListener = getEventListener(adItem);
        if (adEventListener != null) {
            Logger2.debug(TextDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 195));
            adEventListener.onAdDismissed(adItem);
            removeEventListenerById(adItem);
        }
    }

    /**
     * Errors are split the same way: this method reaches the status listener's onAdError, and
     * reportAdFailure reaches the event listener's onAdError.
     */
    public void reportAdError(AdItem adItem, EventRecord errRecord) {
        AdStatusListener adStatusListener = getStatusListener(adItem);
        if (adStatusListener != null) {
            adStatusListener.onAdError(adItem, errRecord);
        }
    }

    public void reportAdFailure(AdItem adItem, EventRecord errRecord) {
        AdEventListener adEventListener = getEventListener(adItem);
        if (adEventListener != null) {
            adEventListener.onAdError(adItem, errRecord);
        }
    }
}
