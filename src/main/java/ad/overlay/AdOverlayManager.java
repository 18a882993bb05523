/*
 * Keeps the ad state of the running app in one shared instance: the items created this run, their
 * click types, the network adapters and the named overlay layers. Items sit in insertion order, so
 * lookups by placement id or key scan all of them and keep the last match, which is the newest.
 * Showing an ad goes to the adapter named by the item's platform, with this instance as the
 * ActivityBridge the adapter shows through. The layers are full-size FrameLayouts added to the top
 * activity's content view, and they are made again when the top activity changes.
 */
package ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ad.view.AdClickTypes;
import app.ads.manager.AdSdkManager;

/**
 * Host of the ads on screen: the ad items of this run with their loaded content, the network adapters by
 * name, and the overlay layers (one per name) laid over the top activity's content, where ad views are shown.
 */
public class AdOverlayManager implements ActivityBridge {
    /** Keys of AdItem parameters. */
    public static final String KEY_PLACEMENT = "placement", KEY_USER_DATA = "user_data", KEY_AUDIO_MODE = "audio_mode",
            KEY_GROUP = "group";

    /**
     * Created when the class loads; getInstance and get both return it.
     */
    private static final AdOverlayManager INSTANCE = new AdOverlayManager();

    /**
     * Insertion order makes the scans below end on the newest item. Putting an existing id again
     * replaces the value but keeps its place in the order.
     */
    private final Map<Integer, AdItem> items = new LinkedHashMap<>();
    /**
     * Click types keyed by item id, filled by putClickTypes.
     */
    private final Map<Integer, AdClickTypes> clickTypes = new HashMap<>();
    /**
     * Adapters keyed by name; registering a second adapter under the same name replaces the first.
     */
    private final Map<String, AdSourceBase> adapters = new LinkedHashMap<>();
    private final Map<String, FrameLayout> layers = new HashMap<>();
    /**
     * Read by AdManager.loadAD, which refuses loads with -3 while it is true.
     */
    private boolean blocked;

    public static AdOverlayManager getInstance() {
        return INSTANCE;
    }

    public static AdOverlayManager get() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AdSdkManager.getManager().getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    /**
     * A Context that is the top activity when there is one, else the application.
     */
    public Context getManager() {
        Activity activity = getActivity();
        return activity != null ? activity : getApplication();
    }

    @Override
    public Activity getActivity() {
        // May be null; the callers here check for that before using it.
        return AdSdkManager.getManager().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    /** Whether ads are held back (set from the remote switch). */
    public boolean isBlocked() {
        return blocked;
    }

    // ---- adapters ----

    public void registerAdapter(AdSourceBase adapter) {
        // The adapter's own name is the key that items name in their platform field.
        adapters.put(adapter.getName(), adapter);
    }

    public AdSourceBase getAdapter(String name) {
        // A null name gives null without a map lookup.
        return name == null ? null : adapters.get(name);
    }

    // ---- items and their content ----

    public void addAdItem(AdItem item) {
        // Keyed by adId; adding an item with an id already present replaces it.
        items.put(item.getAdId(), item);
    }

    public AdItem getAdItemById(int adId) {
        return items.get(adId);
    }

    /** The latest item loaded for a network placement id. */
    public AdItem getAdItemByCode(String codeId) {
        // Walks every item and keeps the last match, so the cost grows with the number of items. A
        // null codeId matches nothing and gives null.
        AdItem found = null;
        for (AdItem item : items.values()) {
            if (item.getCodeId().equals(codeId)) {
                found = item;
            }
        }
        return found;
    }

    /** The latest item loaded for a placement key. */
    public AdItem findAd(String adKey) {
        // Same scan as above, matched on the placement key.
        AdItem found = null;
        for (AdItem item : items.values()) {
            if (item.getSlotKey().equals(adKey)) {
                found = item;
            }
        }
        return found;
    }

    public List<AdItem> getAdItemsByGroup(String groupId) {
        List<AdItem> list = new ArrayList<>();
        for (AdItem item : items.values()) {
            // A null group id, or an item without a group parameter, matches nothing, so the list
            // can be empty.
            if (groupId != null && groupId.equals(item.getExtra(KEY_GROUP))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Also registers the item, so its click types can be found even if it was never added through
     * addAdItem.
     */
    public void putClickTypes(AdItem item, AdClickTypes types) {
        if (item != null) {
            items.put(item.getAdId(), item);
            clickTypes.put(item.getAdId(), types);
        }
    }

    public AdClickTypes getClickTypes(AdItem item) {
        return item == null ? null : clickTypes.get(item.getAdId());
    }

    public AdClickTypes getClickType(AdItem item) {
        return getClickTypes(item);
    }

    public AdClickTypes getAdClickTypes(AdItem item) {
        return getClickTypes(item);
    }

    /**
     * Only items that have click types count; among those, the newest with this key wins.
     */
    public AdClickTypes getClickTypesByKey(String adKey) {
        AdClickTypes found = null;
        for (AdItem item : items.values()) {
            if (item.getSlotKey().equals(adKey) && clickTypes.containsKey(item.getAdId())) {
                found = clickTypes.get(item.getAdId());
            }
        }
        return found;
    }

    // ---- showing ----

    public ActivityBridge getActivityBridge(AdItem item) {
        return this;
    }

    /** Opens a loaded ad through the adapter of its network, shown in this host's layers. */
    public void displayAd(AdItem item) {
        showAdWithListener(item, this);
    }

    public void showAdWithListener(AdItem item, ActivityBridge bridge) {
        AdSourceBase adapter = getAdapter(item.getPlatform());
        if (adapter == null) {
            // Without an adapter, the item fails with an empty code and the platform name as the
            // message, which moves it to ERROR.
            item.onOpenFailed("", item.getPlatform());
            return;
        }
        // A null bridge falls back to this instance.
        adapter.openAD(item, bridge != null ? bridge : this);
    }

    /** The layer of that name over the top activity's content, made on first use. */
    public FrameLayout getOverlayGroup(String name) {
        // A null name is stored under the key "null".
        name = String.valueOf(name);
        FrameLayout layer = layers.get(name);
        Activity activity = getActivity();
        // With no activity, returns whatever layer is cached: null if none was made, or one still
        // tied to an earlier activity.
        if (activity == null) {
            return layer;
        }
        // A missing layer, or one made for another activity, is replaced by a new one. The old
        // layer is not removed from its activity here.
        if (layer == null || layer.getContext() != activity) {
            layer = new FrameLayout(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // -1 is MATCH_PARENT in both directions. Added last, the layer draws above the
            // content's other children.
            content.addView(layer, new ViewGroup.LayoutParams(-1, -1));
            layers.put(name, layer);
        }
        return layer;
    }

    public FrameLayout findContainer(String name) {
        return getOverlayGroup(name);
    }

    public FrameLayout getContainer(String name) {
        return getOverlayGroup(name);
    }

    public FrameLayout getLayer(String name) {
        return getOverlayGroup(name);
    }

    public FrameLayout findLayout(String name) {
        return getOverlayGroup(name);
    }

    @Override
    public void showInView(View content, String target) {
        FrameLayout layer = getOverlayGroup(target);
        if (layer != null) {
            // A view can have only one parent, so it leaves its current one before the add;
            // otherwise addView would throw.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            layer.addView(content, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void showAd(View content, String target) {
        showInView(content, target);
    }

    public void removeOverlay(Object name) {
        // Detaches the layer and forgets it, so the next getOverlayGroup with this name builds a
        // new one.
        FrameLayout layer = layers.remove(String.valueOf(name));
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    public void removeSlot(String name) {
        removeOverlay(name);
    }
}
