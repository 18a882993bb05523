package ad.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.adsdk.AdSdk;

/**
 * The placements of the app (key to ad type, network slot id and network adapter) and their loads: a load
 * makes an AdItem and hands it to the adapter, which fills it; the latest item of each key is the one shown.
 * loadAD answers the item's id, or a negative code: -1 unknown key, -2 no adapter, -3 ads held back.
 * No code of the app hands the placements over (the ad SDK's config that names them is read under hidden
 * keys), so every key is unknown (see README).
 */
public class AdManager {
    public static final String KEY_WIDTH = "width", KEY_HEIGHT = "height";
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, String[]> placements = new HashMap<>();
    private final Map<String, AdItem> latest = new HashMap<>();
    private final List<AdSlot2> renders = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPlacement(String key) {
        return placements.containsKey(key);
    }

    public int loadAD(String key) {
        return loadAD(key, 0, 0);
    }

    public int loadAD(String key, int width, int height) {
        String normKey = AdSdk.normalizeKey(key);
        String[] placement = placements.get(normKey);
        if (placement == null) {
            return -1;
        }
        AdSourceBase adapter = AdOverlayManager.getInstance().getAdapter(placement[2]);
        if (adapter == null) {
            return -2;
        }
        if (AdOverlayManager.getInstance().isBlocked()) {
            return -3;
        }
        AdItem item = new AdItem(placement[0], normKey, placement[1], placement[2]);
        if (width > 0 || height > 0) {
            item.putExtra(KEY_WIDTH, String.valueOf(width));
            item.putExtra(KEY_HEIGHT, String.valueOf(height));
        }
        AdOverlayManager.getInstance().addAdItem(item);
        latest.put(normKey, item);
        adapter.loadAD(item);
        return item.getAdId();
    }

    /** The ad slots that are alive. */
    public void addRender(AdSlot2 slot) {
        renders.add(slot);
    }

    public void removeRender(AdSlot2 slot) {
        renders.remove(slot);
    }

    /** Closes a slot's shown ad through its network's adapter. */
    public void closeAD(AdSlot2 slot) {
        AdItem item = slot.getAdData();
        AdSourceBase adapter = item == null ? null : AdOverlayManager.getInstance().getAdapter(item.getPlatform());
        if (adapter != null) {
            adapter.closeAD(item);
        }
    }

    public boolean isADReady(String key) {
        AdItem item = latest.get(AdSdk.normalizeKey(key));
        return item != null && (item.getState() == AdItem.STATE_LOADED || item.getState() == AdItem.STATE_READY);
    }

    public AdItem getReadyParam(String key) {
        return isADReady(key) ? latest.get(AdSdk.normalizeKey(key)) : null;
    }
}
