/*
 * Holds one ad request with its ids, string parameters, loaded ad object and lifecycle state. The
 * network loaders call one of many alias methods, and each alias goes to one of a few private
 * handlers: loaded, ready, shown, clicked, closed, failed, rewarded or bid. A handler updates the
 * state and, except for reward and bid, forwards the event to AdBridge. The static report methods
 * find the item by its network placement id through AdOverlayManager's item registry. The state
 * checks in these handlers decide whether a repeated event reaches the placement again.
 */
package ad.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad request of a placement: its ids, type, price and parameters, and its state. The network loaders
 * report what happens to it (loaded, shown, clicked, closed, failed, rewarded, bid won or lost) under the
 * names each of them uses; each event sets the state and goes on to the placement's listeners in AdBridge.
 */
public class AdItem {
    /**
     * Integer ad type codes; the item itself keeps its type as the string given to the constructor
     * or to setType.
     */
    public static final int UNKNOWN = 0, BANNER = 1, REWARD = 2, SPLASH = 3, VIDEO = 4, INTERSTITIAL = 5,
            NATIVE = 6, OFFERWALL = 7;
    /**
     * The numeric order matters because loaded() and ready() compare states with < and >.
     * STATE_CLOSED (4) sits above STATE_READY (3), so ready() on a closed item does nothing, and
     * loaded() dispatches only from IDLE (0) or REQUESTED (1).
     */
    public static final int STATE_IDLE = 0, STATE_REQUESTED = 1, STATE_LOADED = 2, STATE_READY = 3,
            STATE_SHOWN = 5, STATE_CLOSED = 4, STATE_CLICKED = 6, STATE_ERROR = 7, STATE_EXPIRED = 8;
    /**
     * kind starts as KIND_NORMAL, and getKind reports it.
     */
    public static final int KIND_NORMAL = 0, KIND_PRIMARY = 1, KIND_SECONDARY = 2;
    /** Times one ad may be shown. */
    public static final int SHOW_STATE_LIMIT = 1;

    /**
     * A counter shared by all items. The constructor reads and bumps it under a lock on
     * AdItem.class, so no two items made on different threads share an id; the first item gets 1.
     */
    private static int nextId = 1;

    /**
     * Set once in the constructor; every id alias, and the AdOverlayManager registry, use this
     * value.
     */
    private final int adId;
    private String type = "";
    /** How a self-drawn ad of this item is laid out (its template family); subType picks within it. */
    private String style = "";
    /**
     * The placement key: AdManager sets it to the normalized key, and closed() dismisses by it.
     */
    private String adKey = "";
    /**
     * The network placement id; the static report methods and getAdItemByCode match items on it.
     */
    private String codeId = "";
    /** The network whose adapter loads and opens the ad. */
    private String platform = "";
    /** The placement source the ad is played for (AdBridge.playAd). */
    private String source = "";
    private String pageName = "";
    private String placement = "";
    private String requestId = "";
    private int kind = KIND_NORMAL;
    private int index;
    private int position;
    private int subType;
    private int price;
    private int ecpm;
    private boolean bidding;
    private boolean monitored;
    private boolean playAgainRewarded;
    private boolean rewarded;
    private boolean clicked;
    /**
     * Every item starts idle; only the event handlers and the REQUESTED aliases change it.
     */
    private int state = STATE_IDLE;
    /**
     * Counts passes through shown(); resetShownState sets it back to 0.
     */
    private int showState;
    /**
     * Non-zero once the ad is taken into use (markConsumed sets 1), which makes isEligible true.
     */
    private int useState;
    /**
     * Counts every load report, including repeats that no longer reach the placement.
     */
    private int loadCount;
    /**
     * Cleared to 0 by pause and markHidden; otherwise it changes only through setVisibleFlag.
     */
    private int visibleFlag;
    /**
     * The creation time in milliseconds since the epoch.
     */
    private long timestamp = System.currentTimeMillis();
    /**
     * The network's loaded ad or rendered content; the release aliases set it back to null.
     */
    private Object adData;
    /**
     * The latest failure or warning; failed() and reportWarning replace it each time.
     */
    private EventRecord record;
    /**
     * Final and handed out live by getExtras, so changes a caller makes there change this item's
     * parameters.
     */
    private final HashMap<String, String> params = new HashMap<>();
    /**
     * The bid result listeners. addCallback appends (duplicates allowed), and the set*Callback
     * methods replace the whole list with one.
     */
    private final List<AdItemCallback> bidCallbacks = new ArrayList<>();
    private CloseListener closeListener;

    /** Answer of the bid: the ad won or lost the auction. */
    public interface AdItemCallback {
        void onWin();

        void onFail();
    }

    public interface BidCallback extends AdItemCallback {
    }

    public interface BiddingCallback extends AdItemCallback {
    }

    /** A native ad closed by its own close control. */
    public interface CloseListener {
        void nativeClose();
    }

    /** What the one-step loaders report by placement id. */
    public enum AdEvent {
        LOAD, LOADED, FILLED, FEED_LOADED, RESULT, rendered, SHOW, show, SHOWN, EXPOSED, message, CLICK, click,
        CLICKED, CLOSED, DISMISSED, FAILED, NO_AD, LOAD_FAILED, EMPTY_IMAGE, INVALID_AD, PRIMARY, SECONDARY, IMAGE_LOADED
    }

    public AdItem() {
        synchronized (AdItem.class) {
            adId = nextId++;
        }
    }

    /**
     * Fields not given here keep their defaults, and the state is IDLE.
     */
    public AdItem(String type, String adKey, String codeId, String platform) {
        this();
        this.type = type;
        this.adKey = adKey;
        this.codeId = codeId;
        this.platform = platform;
    }

    /** Sends an event of a one-step ad to the item loaded for that placement id, if there is one. */
    public static void report(String tag, AdEvent event, String placementId) {
        // Gets the latest registered item with this placement id. A null placementId matches no
        // item, so the event is dropped.
        AdItem item = AdOverlayManager.getInstance().getAdItemByCode(placementId);
        if (item == null) {
            return;
        }
        // RESULT counts as a close, and PRIMARY and SECONDARY are ignored. Every other event not
        // listed (FAILED, NO_AD, LOAD_FAILED, EMPTY_IMAGE, INVALID_AD, message) fails the item,
        // with the tag as the code and the event name as the message. For example, report("net",
        // NO_AD, "p1") calls failed("net", "NO_AD").
        switch (event) {
            case LOAD: case LOADED: case FILLED: case FEED_LOADED: case rendered: case IMAGE_LOADED:
                item.loaded();
                break;
            case SHOW: case show: case SHOWN: case EXPOSED:
                item.shown();
                break;
            case CLICK: case click: case CLICKED:
                item.clicked();
                break;
            case CLOSED: case DISMISSED: case RESULT:
                item.closed();
                break;
            case PRIMARY: case SECONDARY:
                break;
            default:
                item.failed(tag, event.name());
        }
    }

    public static void report(String tag, AdEvent event, Map<String, String> extras) {
        // A null map becomes a null placement id, which finds no item, so nothing happens.
        report(tag, event, extras == null ? null : extras.get(AdOverlayManager.KEY_PLACEMENT));
    }

    public static void reportEvent(String tag, AdEvent event, String placementId) {
        report(tag, event, placementId);
    }

    // ---- events ----

    private boolean isLoaded() {
        return state == STATE_LOADED || state == STATE_READY;
    }

    /** Loaded, then ready: the placement hears of it once, before the ad is shown. */
    private void loaded() {
        // Counted before the state check, so repeated load reports still raise loadCount.
        loadCount++;
        // Only an IDLE or REQUESTED item moves to LOADED and tells the placement. A second report,
        // or a report after ready, show, close or failure, only bumps the counter.
        if (state < STATE_LOADED) {
            state = STATE_LOADED;
            AdBridge.getBridge().dispatchAdLoaded(this);
        }
    }

    /**
     * Works from any state up to READY. For example, IDLE goes to READY with one dispatch, and
     * LOADED goes to READY with no second dispatch.
     */
    private void ready() {
        // SHOWN, CLOSED, CLICKED, ERROR and EXPIRED are all above READY, so a late ready report
        // leaves them as they are.
        if (state > STATE_READY) {
            return;
        }
        boolean told = isLoaded();
        state = STATE_READY;
        if (!told) {
            AdBridge.getBridge().dispatchAdLoaded(this);
        }
    }

    private void shown() {
        // A repeated show, or a show after a click or close, is ignored. An item in ERROR can
        // still pass and be reported as shown.
        if (state == STATE_SHOWN || state == STATE_CLICKED || state == STATE_CLOSED) {
            return;
        }
        state = STATE_SHOWN;
        // Bumped only when the show gets past the check above, so each accepted show adds exactly
        // one.
        showState++;
        AdBridge.getBridge().reportAdShown(this);
        AdBridge.getBridge().reportShownStatus(this);
    }

    private void clicked() {
        // There is no guard, so every click dispatches again. A click also moves a closed item to
        // CLICKED, which lets a later close report reach the listeners a second time.
        state = STATE_CLICKED;
        clicked = true;
        AdBridge.getBridge().dispatchAdClicked(this);
    }

    private void closed() {
        // A repeated close is ignored while the state stays CLOSED.
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        // Listeners hear of the close before the ad keyed by adKey is dismissed.
        AdBridge.getBridge().reportAdClosed(this);
        AdBridge.getBridge().dismissAd(adKey);
    }

    private void failed(String code, String message) {
        // There is no guard: each failure replaces the record and is reported to both bridge
        // methods, in this order.
        state = STATE_ERROR;
        record = new EventRecord(code, message, codeId, adKey);
        AdBridge.getBridge().reportAdFailure(this, record);
        AdBridge.getBridge().reportAdError(this, record);
    }

    private void rewarded() {
        // Sets only the flag; no bridge call and no state change.
        rewarded = true;
    }

    private void bid(int price) {
        // Price and eCPM always hold the same value. For example, setPrice(120) makes getPrice and
        // getEcpm both return 120.
        this.price = price;
        this.ecpm = price;
    }

    /**
     * Load aliases. The ones that say success, ready or cached go to ready(), which counts as
     * loaded for the placement; the others go to loaded().
     */
    public void onLoaded() { loaded(); }
    public void onLoadSuccess() { ready(); }
    public void onLoadComplete() { loaded(); }
    public void notifyLoaded() { loaded(); }
    public void notifyLoadSuccess() { loaded(); }
    public void notifySuccess() { ready(); }
    public void notifyReceived() { loaded(); }
    public void markLoaded() { loaded(); }
    public void markReceived() { loaded(); }
    public void reportLoadSuccess() { loaded(); }
    public void onAdLoaded() { loaded(); }
    public void onReady() { ready(); }
    public void onAdReady() { ready(); }
    /**
     * Keeps the ad object before ready() dispatches, so listeners can already read it through
     * getAdData.
     */
    public void onAdReady(Object ad) { adData = ad; ready(); }
    public void notifyAdReady(Object ad) { adData = ad; ready(); }
    public void notifyReady() { ready(); }
    public void notifyCached() { ready(); }
    /**
     * notifyEnter, notifyResume, preload and prepare put the item back to REQUESTED without a
     * dispatch. This lets a later load report reach the placement again.
     */
    public void notifyEnter() { state = STATE_REQUESTED; }
    public void notifyResume() { state = STATE_REQUESTED; }
    public void notifyDataReceived() { loaded(); }
    public void notifyRequest(Object content) { adData = content; loaded(); }
    public void preload() { state = STATE_REQUESTED; }
    public void prepare() { state = STATE_REQUESTED; }

    /**
     * Show aliases: each goes to shown() and its duplicate check.
     */
    public void onShow() { shown(); }
    public void onShown() { shown(); }
    public void onDisplayed() { shown(); }
    public void onExposed() { shown(); }
    public void onExposure() { shown(); }
    public void onAdExposed() { shown(); }
    public void onAdPresent() { shown(); }
    public void notifyShow() { shown(); }
    public void notifyShown() { shown(); }
    public void notifyExposure() { shown(); }
    public void reportExposure() { shown(); }
    public void markShown() { shown(); }
    public void reportShow() { shown(); }
    public void show() { shown(); }
    /** A self-drawn ad on screen: its show is reported. */
    public void submit() { shown(); }
    public void onPlayAgainShow() { shown(); }

    /**
     * Click aliases: each one dispatches a click.
     */
    public void onClick() { clicked(); }
    public void onClicked() { clicked(); }
    public void onAdClick() { clicked(); }
    public void onVideoBarClick() { clicked(); }
    public void onPlayAgainClick() { clicked(); }
    public void notifyClick() { clicked(); }
    public void notifyClicked() { clicked(); }
    public void recordClick() { clicked(); }
    public void reportClick() { clicked(); }

    /**
     * Close aliases, including skip, cancel and dislike; all share closed()'s duplicate check.
     */
    public void onClose() { closed(); }
    public void onClosed() { closed(); }
    public void onAdClosed() { closed(); }
    public void onAdFinished() { closed(); }
    public void onFinish() { closed(); }
    /** A one-step ad ran to its end. */
    public void onSuccess() { closed(); }
    /**
     * Despite the name, this only sets the reward flag and does not close the item.
     */
    public void onRewardClose() { rewarded(); }
    public void notifyClose() { closed(); }
    public void notifyClosed() { closed(); }
    public void notifyFinished() { closed(); }
    public void notifyIgnored() { closed(); }
    public void handleClose() { closed(); }
    public void dismiss() { closed(); }
    public void close() { closed(); }
    public void skip() { closed(); }
    public void markDismissed() { closed(); }
    public void markDisliked() { closed(); }
    public void notifyCancel() { closed(); }
    /**
     * Clears the visible flag only; the state and listeners are untouched.
     */
    public void pause() { visibleFlag = 0; }
    public void markExposed() { shown(); }
    public void setShown(boolean shown) { if (shown) shown(); }
    /**
     * Clears the visible flag and then runs the close event.
     */
    public void markHidden() { visibleFlag = 0; closed(); }
    /**
     * The release aliases drop the ad object; after this, isExpressFeed reports true.
     */
    public void release() { adData = null; }
    public void releaseResources() { adData = null; }
    public void cleanup() { adData = null; }
    public void markConsumed() { useState = 1; }
    public void resetShownState() { showState = 0; }

    /**
     * Failure aliases. Label and session arguments are ignored.
     */
    public void onError(String code, String message) { failed(code, message); }
    public void onFailed(String code, String message) { failed(code, message); }
    public void onFail(String code, String message) { failed(code, message); }
    public void onFailure(String code, String message) { failed(code, message); }
    public void onAdError(String code, String message) { failed(code, message); }
    public void onNoAd(String code, String message) { failed(code, message); }
    public void onLoadFailed(String code, String message) { failed(code, message); }
    /**
     * The int code becomes its decimal string; for example, onLoadFailed(404, "x") fails with code
     * "404".
     */
    public void onLoadFailed(int code, String message) { failed(String.valueOf(code), message); }
    public void onLoadError(String code, String message) { failed(code, message); }
    public void onShowError(String code, String message) { failed(code, message); }
    public void onShowFailed(String code, String message) { failed(code, message); }
    public void onOpenFailed(String code, String message) { failed(code, message); }
    public void onBidError(String code, String message) { failed(code, message); }
    public void onRewardFailed(String code, String message) { failed(code, message); }
    public void onVideoFailed(String code, String message) { failed(code, message); }
    public void onLoadFailed(String code, String message, String label, String session) { failed(code, message); }
    /** The rendered ad, or the one that won its bid: it is ready to be shown. */
    public void showFallback() { ready(); }
    public void fail(String code, String message) { failed(code, message); }
    public void failShow(String code, String message) { failed(code, message); }
    public void notifyError(String code, String message) { failed(code, message); }
    public void notifyFailed(String code, String message) { failed(code, message); }
    public void notifyLoadFailed(String code, String message) { failed(code, message); }
    public void notifyShowFailed(String code, String message) { failed(code, message); }
    public void reportError(String code, String message) { failed(code, message); }
    public void reportError(String code, String message, String label, String session) { failed(code, message); }
    public void reportEvent(String code, String message, String label, String session) { failed(code, message); }
    public void reportFailure(String code, String message) { failed(code, message); }
    public void reportFailure(String code, String message, String label, String session) { failed(code, message); }
    public void reportLoadFail(String code, String message) { failed(code, message); }
    public void reportShowFail(String code, String message) { failed(code, message); }
    public void reportLoadFailure(String code, String message) { failed(code, message); }
    public void reportLoadFailure(String code, String message, String label, String session) { failed(code, message); }
    public void recordError(String code, String message) { failed(code, message); }
    /** A fault the ad can still be shown with: it is kept as the item's record. */
    public void reportWarning(String code, String message) { record = new EventRecord(code, message, codeId, adKey); }
    /**
     * Replaces the record without changing the state or telling listeners.
     */
    public void reportEvent(EventRecord record) { this.record = record; }

    /**
     * Reward aliases set the flag only; notifyReward ignores the amount.
     */
    public void onRewarded() { rewarded(); }
    public void onRewardVerified() { rewarded(); }
    public void notifyReward() { rewarded(); }
    public void notifyReward(int amount) { rewarded(); }

    /**
     * Bid price aliases; each sets both price and eCPM.
     */
    public void onBidPrice(int price) { bid(price); }
    public void submitBid(int price) { bid(price); }
    public void submitBidPrice(int price) { bid(price); }
    public void reportBidPrice(int price) { bid(price); }
    public void reportPrice(int price) { bid(price); }
    public void reportEcpm(int price) { bid(price); }
    public void notifyEcpm(int price) { bid(price); }
    public void notifyPrice(int price) { bid(price); }
    public void setBidPrice(int price) { bid(price); }
    public void setPrice(int price) { bid(price); }
    public void setEcpm(int price) { bid(price); }

    /** The loaders' word that the ad won its bid, or needed none: it is ready (their bid callbacks' onWin says it). */
    public void notifyWin() { ready(); }

    public void onWin() { notifyWin(); }
    public void reportWin() { notifyWin(); }

    public void notifyLoss() {
        // Iterates over a copy, so a callback that adds or removes callbacks does not disturb the
        // loop. Only onFail is called here.
        for (AdItemCallback callback : new ArrayList<>(bidCallbacks)) callback.onFail();
    }

    public void addCallback(AdItemCallback callback) { bidCallbacks.add(callback); }
    /**
     * Replaces every earlier callback with this one.
     */
    public void setCallback(AdItemCallback callback) { bidCallbacks.clear(); bidCallbacks.add(callback); }
    public void setBidCallback(AdItemCallback callback) { setCallback(callback); }
    public void setBiddingCallback(AdItemCallback callback) { setCallback(callback); }
    public void setAdCallback(AdItemCallback callback) { setCallback(callback); }
    public void setWinLossCallback(AdItemCallback callback) { setCallback(callback); }

    public void setCloseListener(CloseListener listener) { closeListener = listener; }

    /** The close control of a native ad: its listener, then the close event. */
    public void nativeClose() {
        if (closeListener != null) closeListener.nativeClose();
        closed();
    }

    // ---- ids and values ----

    public int getAdId() { return adId; }
    /**
     * Every int id alias returns adId. getCompositeId joins the key and the id, so key "home" with
     * id 7 gives "home_7".
     */
    public int getId() { return adId; }
    public int getAdIndex() { return adId; }
    public int getAdKey() { return adId; }
    public int getStateKey() { return adId; }
    public int getRequestId() { return adId; }
    public String getCompositeId() { return adKey + "_" + adId; }
    public int getCacheKey() { return adId; }
    public int getKey() { return adId; }

    /**
     * The type aliases return the same type string.
     */
    public String getType() { return type; }
    public String getAdType() { return type; }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    public String getRenderType() { return type; }
    public String getCategory() { return type; }
    public String getLayoutType() { return type; }
    public String getMedia() { return type; }
    public String getMediaType() { return type; }
    public void setType(String type) { this.type = type; }

    /**
     * These aliases all return the placement key.
     */
    public String getSlotKey() { return adKey; }
    public String getSlot() { return adKey; }
    public String getAdPosition() { return adKey; }
    public String getAlign() { return adKey; }
    public String getPositionName() { return adKey; }
    public String getAdName() { return adKey; }
    public String getName() { return adKey; }
    public String getLabel() { return adKey; }
    public String getDescription() { return adKey; }
    public String getSlotDescription() { return adKey; }
    public String getCounterName() { return adKey; }
    public String getExtInfo() { return adKey; }
    public void setKey(String key) { adKey = key; }

    /**
     * These aliases all return the network placement id.
     */
    public String getCodeId() { return codeId; }
    public String getUnitId() { return codeId; }
    public String getAdUnitId() { return codeId; }
    public String getAdUnit() { return codeId; }
    public String getPosId() { return codeId; }
    public String getPlacementId() { return codeId; }
    public String getSlotId() { return codeId; }
    public String getAdSlotId() { return codeId; }
    public void setCodeId(String codeId) { this.codeId = codeId; }

    /**
     * getSource returns the placement source; the other aliases here return the network name.
     */
    public String getSource() { return source; }
    public String getAdSource() { return platform; }
    public String getProvider() { return platform; }
    public String getChannel() { return platform; }
    public String getPlatformName() { return platform; }
    public String getPlatform() { return platform; }
    /** -1 for an ad that no network served. */
    public int getPlatformType() { return platform.isEmpty() ? -1 : 0; }
    /** The placement that an event about this ad goes to. */
    public String getErrorDetail() { return codeId; }
    public void setSource(String source) { this.source = source; }

    public String getPageName() { return pageName; }
    public String getPackageName() { return pageName; }
    /**
     * A null page name is stored as an empty string.
     */
    public void setPageName(String pageName) { this.pageName = pageName == null ? "" : pageName; }
    public String getPlacement() { return placement; }
    /**
     * Stored as its string form, so null becomes "null".
     */
    public void setPlacement(Object placement) { this.placement = String.valueOf(placement); }

    public int getKind() { return kind; }
    public int getIndex() { return index; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    public int getScreenCount() { return subType; }
    public int getLayoutStyle() { return subType; }
    public int getTemplateIndex() { return subType; }
    public long getTimestamp() { return timestamp; }
    /**
     * Reads the raw parameter, so a missing value gives null rather than an empty string.
     */
    public String getUserData() { return params.get(AdOverlayManager.KEY_USER_DATA); }

    public int getPrice() { return price; }
    public int getPriceValue() { return price; }
    public int getFixedPrice() { return price; }
    public int getEcpm() { return ecpm; }
    public int getEcpmFallback() { return ecpm; }
    public boolean isBidding() { return bidding; }
    public boolean isBiddingMode() { return bidding; }

    public int getState() { return state; }
    public int getStatus() { return state; }
    /**
     * 1 while the item is LOADED or READY, else 0.
     */
    public int getLoadStatus() { return state == STATE_LOADED || state == STATE_READY ? 1 : 0; }
    public int getShowState() { return showState; }
    public void setUseState(int useState) { this.useState = useState; }
    public int getLoadCount() { return loadCount; }
    public int getVisibleFlag() { return visibleFlag; }
    public void setVisibleFlag(int visibleFlag) { this.visibleFlag = visibleFlag; }
    public boolean validate() { return isValid(); }
    /**
     * An item is valid in every state except ERROR, EXPIRED and CLOSED.
     */
    public boolean isValid() { return state != STATE_ERROR && state != STATE_EXPIRED && state != STATE_CLOSED; }
    /** Whether a queued ad is spent (failed, expired, closed or taken into use): its placement task drops it. */
    public boolean isEligible() { return !isValid() || useState != 0; }
    /**
     * True while no ad object is held, including after a release.
     */
    public boolean isExpressFeed() { return adData == null; }
    public boolean isRewarded() { return rewarded; }
    public boolean isClicked() { return clicked; }
    /**
     * True when the APK URL parameter is present and not empty.
     */
    public boolean isDownload() { return !getParam(ad.nativeexpress.ReportUploader.KEY_APK_URL).isEmpty(); }
    public String getCode() { return codeId; }
    public void setMonitored(boolean monitored) { this.monitored = monitored; }
    public void setPlayAgainRewarded(boolean playAgainRewarded) { this.playAgainRewarded = playAgainRewarded; }
    public EventRecord getRecord() { return record; }
    /** 0 unless the ad failed; then the failure's code (-1 when it is not a number). */
    public int getResultCode() {
        // Any state other than ERROR gives 0, even if a warning record is kept.
        if (state != STATE_ERROR || record == null) return 0;
        try {
            return Integer.parseInt(record.getCategory());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public Object getAdData() { return adData; }
    public void setAdData(Object adData) { this.adData = adData; }
    public void bindAdView(Object adData) { this.adData = adData; }
    public void update(Object adData) { this.adData = adData; }
    /** The rendered ad handed to the placement: it is ready to be shown. */
    public void showAd(Object adData) { this.adData = adData; ready(); }

    /**
     * The live parameter map, not a copy.
     */
    public HashMap<String, String> getExtras() { return params; }
    /**
     * A copy: changes to the returned map do not reach the item.
     */
    public android.util.ArrayMap<String, String> getExtraParams() {
        android.util.ArrayMap<String, String> map = new android.util.ArrayMap<>();
        map.putAll(params);
        return map;
    }
    public String getExtra(String key) { return params.get(key); }
    /**
     * A missing key gives "" instead of null, so callers can test isEmpty.
     */
    public String getParam(String key) { String v = params.get(key); return v == null ? "" : v; }
    public String getStringParam(String key) { return getParam(key); }
    public String getConfigValue(String key) { return getParam(key); }
    public String getConfig(String key) { return getParam(key); }
    public String getString(String key) { return getParam(key); }
    public String getValue(String key) { return getParam(key); }
    public String getAudioMode() { return getParam(AdOverlayManager.KEY_AUDIO_MODE); }
    /**
     * A missing or non-numeric value gives 0; for example, "12" gives 12, while "" or "abc" gives
     * 0.
     */
    public int getIntParam(String key) {
        try {
            return Integer.parseInt(getParam(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public int getConfigInt(String key) { return getIntParam(key); }
    public void putExtra(String key, String value) { params.put(key, value); }
    public void setExtra(String key, String value) { params.put(key, value); }
    public void putParam(String key, String value) { params.put(key, value); }
    public void addEvent(String key, String value) { params.put(key, value); }
    /**
     * A copy of the parameters with KEY_PLACEMENT set to codeId, overriding any stored value under
     * that key.
     */
    public HashMap<String, String> getParams(AdEvent event) {
        HashMap<String, String> map = new HashMap<>(params);
        map.put(AdOverlayManager.KEY_PLACEMENT, codeId);
        return map;
    }
    /**
     * The HashMap's toString form, such as "{placement=p1, ...}"; the order of the entries is not
     * fixed.
     */
    public String getReportData() { return getParams(AdEvent.RESULT).toString(); }
    /** The item holds one source: there is no next one to fall back to. */
    public int getNextSourceIndex() { return -1; }
    /**
     * With no further source, the request fails with the given code and message.
     */
    public void loadNextSource(String code, String message) { failed(code, message); }
    /**
     * Returns the tag as it is.
     */
    public String buildReportData(String tag) { return tag; }
    public HashMap<String, String> getReportExtras() { return getParams(AdEvent.RESULT); }
}
