/*
 * Routes app analytics calls to a set of AnalyticsSdk plugins whose class names are read from
 * configuration XML documents. applicationAttachBaseContext fills the plugin list, so it has to
 * run before the other calls reach any plugin. init then starts a background worker and sends the
 * startup events. Most methods call every plugin synchronously, in load order. The three-argument
 * event instead queues its data for the worker, which adds timing parameters and then passes each
 * event to the plugins and to trackKeyEvent. Several methods also report a derived name to
 * AnalyticsManager through trackKeyEvent.
 */
package analytics.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.analytics.AnalyticsManager;
import app.ads.manager.AdSdkManager;
import app.store.StringStore;
import app.assets.archive.AssetArchiveLoader;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.UsageTracker;
import util.singleton.Singleton;
import app.text.codec.strings.impl.TextDecoder;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class EventManager extends Singleton {
    public static final String TAG =  StringDecoder.decode(new byte[]{}, 80);
    /**
     * Queue of (event name, parameter copy) pairs, filled by the three-argument event and drained
     * by eventThread; every access is made inside synchronized(pendingEvents).
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList();
    /**
     * Filled only by loadPlugins; every forwarding method walks it in load order, so calls made
     * before applicationAttachBaseContext reach no plugin.
     */
    private final List<AnalyticsSdk> plugins = new ArrayList();
    /**
     * -1 means AnalyticsManager has not been tried yet, 0 means the attempt threw, and 1 means it
     * is usable; trackKeyEvent reads and sets it.
     */
    private int initState = -1;
    /**
     * Guards init so the worker is started once; starting the same Thread a second time would
     * throw IllegalThreadStateException.
     */
    private boolean initialized = false;
    // Worker that drains queued events and dispatches them to the plugins, then waits for the next notify unless more were queued meanwhile.
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Reusable batch buffer: the queue is copied under its lock and dispatched outside it,
            // so event() can keep queueing while plugins run.
            ArrayList<Map.Entry<String, HashMap<String, String>>> tmpPendingEvents = new ArrayList<>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        tmpPendingEvents.addAll(EventManager.this.pendingEvents);
                        pendingEvents.clear();
                    }
                    if (tmpPendingEvents.size() > 0) {
                        EventManager.this.sendPendingEvents(AdSdkManager.getManager().getApplication(), tmpPendingEvents);
                        tmpPendingEvents.clear();
                    }
                    // The emptiness check and the wait use the same monitor that event() takes to
                    // notify, and event() adds before notifying, so a late event is either seen
                    // here or wakes the wait.
                    synchronized (EventManager.this.eventThread) {
                        if (EventManager.this.pendingEvents.isEmpty()) {
                            eventThread.wait();
                        }
                    }
                    // Every pass, including one that follows a wake-up, ends with a 200 ms pause,
                    // so events that arrive close together are dispatched in one batch.
                    eventThread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.log( TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 101)+ e);
                }
            }
        }
    };

    /**
     * Handles the entries in queue order; a Throwable from any step is caught once for the whole
     * batch, so the entries after it in that batch are not sent, and the worker then clears the
     * buffer.
     */
    private void sendPendingEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents) {
        try {
            if (pendingEvents.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, HashMap<String, String>>> it = pendingEvents.iterator();
            while (it.hasNext()) {
                Map.Entry<String, HashMap<String, String>> objEvent = it.next();
                String strEvent = objEvent.getKey();
                HashMap<String, String> oriParams = objEvent.getValue();
                // Modifies the queued map itself before it is copied, so both the plugins and
                // trackKeyEvent see the added keys.
                sdkExtendParameters(strEvent, oriParams);
                // Every plugin receives this same copy, so a key that one plugin changes is
                // visible to the plugins after it.
                HashMap<String, String> mapParams = new HashMap<>(oriParams);
                Logger2.debug( TextDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 193)+ strEvent);
                Iterator<AnalyticsSdk> it2 = this.plugins.iterator();
                while (it2.hasNext()) {
                    it2.next().event(application.getApplicationContext(), strEvent, mapParams);
                }
                trackKeyEvent(strEvent, mapParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.log( TextDecoder.decode(new byte[]{}, 107), TextDecoder.decode(new byte[]{}, 33)+ e);
        }
    }

    // Reads plugin class names from the configuration XML documents and instantiates them.
    private void loadPlugins(Context context) {
        List<String> pluginClassNames = new ArrayList();
        try {
            // The documents come from AssetArchiveLoader under a name looked up in StringStore; a
            // null or empty list returns early and leaves plugins empty.
            List<String> configList = AssetArchiveLoader.loadConfigList(context, StringStore.shared().lookupValue(TextDecoder.decode(new byte[]{}, 1)));
            if (configList == null || configList.size() == 0) {
                return;
            }
            for (String config : configList) {
                // Each config string becomes a standalone XML document; getBytes uses the platform
                // default charset.
                InputStream inputStream = new ByteArrayInputStream(config.getBytes());
                Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
                if (doc != null) {
                    // Only the first element with the decoded tag name counts, and its text is the
                    // class name; a name repeated across documents is kept once, so the class is
                    // instantiated once per call.
                    Element classElement = (Element) doc.getElementsByTagName(StringDecoder.decode(new byte[]{}, 134)).item(0);
                    if (classElement != null && !pluginClassNames.contains(classElement.getTextContent())) {
                        pluginClassNames.add(classElement.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        }
        for (String pluginClassName : pluginClassNames) {
            loadPlugin(pluginClassName, context);
        }
    }

    /**
     * Loads the class through this class's loader and constructs it with newInstance, which needs
     * an accessible no-argument constructor; classes that are not AnalyticsSdk, or that fail to
     * load or construct, are skipped without any log.
     */
    private void loadPlugin(String clazz, Context context) {
        if (clazz == null) {
            return;
        }
        ClassLoader cl = getClass().getClassLoader();
        try {
            Class<?> cls = cl.loadClass(clazz);
            if (AnalyticsSdk.class.isAssignableFrom(cls)) {
                Object obj = cls.newInstance();
                this.plugins.add((AnalyticsSdk) obj);
            }
        } catch (Exception e) {
        }
    }

    public static EventManager getInstance() {
        return (EventManager) Singleton.getInstance(EventManager.class);
    }

    /**
     * The first call tries AnalyticsManager.getInstance once; if it throws, initState stays 0 and
     * every later call does nothing. paramsEvent may be null, as several callers pass.
     */
    public void trackKeyEvent(String eventName, HashMap<String, String> paramsEvent) {
        if (this.initState == -1) {
            this.initState = 0;
            try {
                AnalyticsManager.getInstance();
                this.initState = 1;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (this.initState == 1) {
            AnalyticsManager.getInstance().keyBehaviorEvent(eventName, paramsEvent);
        }
    }

    /**
     * Lifecycle forwarders like this one catch nothing, so an exception from one plugin skips the
     * plugins after it and reaches the caller.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onResume(activity);
        }
    }

    /**
     * The only caller of loadPlugins in this class; each call appends the loaded plugins to the
     * list, then hands the application to each plugin.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        loadPlugins(application);
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().applicationOnCreate(application);
        }
    }

    /**
     * Plain forwarders such as the bonus, buy and pay overloads record no key event.
     */
    public void bonus(double count, int reason) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().bonus(count, reason);
        }
    }

    public void bonus(String currencyType, int cout, double priceInVirtualCurrency, int reason) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().bonus(currencyType, cout, priceInVirtualCurrency, reason);
        }
    }

    public void buy(String item, int cout, double priceInVirtualCurrency) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().buy(item, cout, priceInVirtualCurrency);
        }
    }

    /**
     * The loop sits inside the try, so a throwing plugin is logged and the plugins after it are
     * skipped rather than the error reaching the caller.
     */
    public void crashUpload(String type, HashMap<String, Object> hashMap) {
        try {
            Iterator<AnalyticsSdk> it = this.plugins.iterator();
            while (it.hasNext()) {
                it.next().crashUpload(type, hashMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids that start with the decoded prefix are sent through the queue with an empty map. All
     * other ids, including null or empty ones, go straight to each plugin and then to
     * trackKeyEvent with null params.
     */
    public void event(Context context, String eventId) {
        if (TextUtils.isEmpty(eventId) || !eventId.startsWith( TextDecoder.decode(new byte[]{}, 251))) {
            Iterator<AnalyticsSdk> it = this.plugins.iterator();
            while (it.hasNext()) {
                it.next().event(context, eventId);
            }
            trackKeyEvent(eventId, null);
            return;
        }
        event(context, eventId, new HashMap());
    }

    /**
     * A null label falls back to the two-argument form. Otherwise plugins get the label as is, and
     * trackKeyEvent gets a one-entry map keyed by the event id, so id "x" with label "y" gives
     * {x=y}.
     */
    public void event(Context context, String eventId, String label) {
        if (label == null) {
            event(context, eventId);
            return;
        }
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().event(context, eventId, label);
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put(eventId, label);
        trackKeyEvent(eventId, params);
    }

    /**
     * Returns at once; the plugins see the event on eventThread once init has started it. A null
     * params makes the HashMap copy constructor throw, which is caught and logged, so that event
     * is dropped.
     */
    public void event(Context context, String eventId, HashMap<String, String> params) {
        try {
            synchronized (this.pendingEvents) {
                // The map is copied, so changes the caller makes afterwards do not reach the
                // queued event.
                this.pendingEvents.add(new AbstractMap.SimpleEntry(eventId, new HashMap(params)));
            }
            synchronized (this.eventThread) {
                this.eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.log( TextDecoder.decode(new byte[]{}, 131), TextDecoder.decode(new byte[]{}, 123)+ e);
        }
    }

    /**
     * Sends directly to plugins, with no queue and no key event.
     */
    public void eventValue(Context context, String id, HashMap<String, String> attributes, int value) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().eventValue(context, id, attributes, value);
        }
    }

    public void failLevel(String level, String cause) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().failLevel(level, cause);
        }
        // The key event name is a decoded prefix with the level appended, so level "3" yields that
        // prefix followed by "3".
        trackKeyEvent( TextDecoder.decode(new byte[]{}, 80)+ level, null);
    }

    public void finishLevel(String level, String score) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().finishLevel(level, score);
        }
        // Built the same way as in failLevel, but with a different decoded prefix.
        trackKeyEvent( TextDecoder.decode(new byte[]{}, 113)+ level, null);
    }

    public void init(Context context) {
        if (!this.initialized) {
            this.initialized = true;
            // Starting the worker here also drains any events queued before init.
            if (this.eventThread != null) {
                this.eventThread.start();
            }
            Iterator<AnalyticsSdk> it = this.plugins.iterator();
            while (it.hasNext()) {
                it.next().init(context);
            }
            // When the stored int under the read key is 0, which is also the default when it is
            // unset, the code writes 1 under the written key and sends an extra event before the
            // event that every first init call sends.
            if (MmkvStore.getInt2( TextDecoder.decode(new byte[]{}, 211), 0) == 0) {
                MmkvStore.putInt2( TextDecoder.decode(new byte[]{}, 161), 1);
                event(context,  TextDecoder.decode(new byte[]{}, 62));
            }
            event(context,  StringDecoder.decode(new byte[]{}, 145));
        }
    }

    /**
     * Puts the values of four DeviceInfo getters, as strings, into the caller's map (or a new one
     * if it is null), which changes the caller's map, and sends it straight to plugins, bypassing
     * the queue, sdkExtendParameters and trackKeyEvent.
     */
    public void limitedEvent(Context context, String eventName, HashMap<String, String> attributes) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        attributes.put( StringDecoder.decode(new byte[]{}, 121), DeviceInfo.getWifiSsid());
        attributes.put( TextDecoder.decode(new byte[]{}, 205),DeviceInfo.getMusicVolume()+ "");
        attributes.put( TextDecoder.decode(new byte[]{}, 3),DeviceInfo.getChargePlugType()+ "");
        attributes.put( TextDecoder.decode(new byte[]{}, 136),DeviceInfo.getBatteryLevel()+ "");
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().event(context, eventName, attributes);
        }
    }

    /**
     * The page start and end calls pass only the name; pairing them up is left to each plugin.
     */
    public void onPageEnd(String pageName) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().onPageStart(pageName);
        }
    }

    public void pay(double cash, double priceInVirtualCurrency, int reason) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().pay(cash, priceInVirtualCurrency, reason);
        }
    }

    public void pay(double cash, String item, int cout, double priceInVirtualCurrency, int reason) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().pay(cash, item, cout, priceInVirtualCurrency, reason);
        }
    }

    /**
     * Both sign-in overloads forward the id unchanged, and profileSignOff takes no arguments.
     */
    public void profileSignIn(String uid) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().profileSignIn(uid);
        }
    }

    public void profileSignIn(String provider, String uid) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().profileSignIn(provider, uid);
        }
    }

    public void profileSignOff() {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().profileSignOff();
        }
    }

    /**
     * Catches like crashUpload does: a failure is logged and the plugins after the failing one are
     * skipped.
     */
    public void realTimeUpload(String category, HashMap<String, Object> hashMap) {
        try {
            Iterator<AnalyticsSdk> it = this.plugins.iterator();
            while (it.hasNext()) {
                it.next().realTimeUpload(category, hashMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Adds the seconds-since-last-active values (capped at 40) to matching events.
    public void sdkExtendParameters(String event, HashMap<String, String> params) {
        // Only events that start with the decoded prefix get the extra keys; the map is changed in
        // place, and errors are only printed.
        try {
            if (TextUtils.isEmpty(event) || !event.startsWith( StringDecoder.decode(new byte[]{}, 249))) {
                return;
            }
            int sec = UsageTracker.getSharedInstance().getSecondsSinceLastActive();
            // For sec = 55 the capped key gets "40" plus a fixed marker entry, and the millisecond
            // key below still gets "55000"; for sec = 12 a different key gets "12" and the
            // millisecond key gets "12000".
            if (sec > 40) {
                params.put( TextDecoder.decode(new byte[]{}, 208), 40+"");
                params.put( StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 43));
            } else {
                params.put( TextDecoder.decode(new byte[]{}, 149), sec+"");
            }
            // Uses the uncapped seconds; the int product overflows once the gap exceeds 2147483
            // seconds, about 24.8 days.
            params.put( TextDecoder.decode(new byte[]{}, 50), (sec * 1000)+"");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setAccountId(String accountId) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> identifiers) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().setFirstLaunchEvent(context, identifiers);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().setOpenGLContext(gl);
        }
    }

    /**
     * The int level is concatenated after the decoded prefix, so level 7 yields that prefix
     * followed by "7".
     */
    public void setPlayerLevel(int level) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().setPlayerLevel(level);
        }
        trackKeyEvent( StringDecoder.decode(new byte[]{}, 203)+ level, null);
    }

    /**
     * The key event name is a decoded prefix with the level appended, as in failLevel.
     */
    public void startLevel(String level) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().startLevel(level);
        }
        trackKeyEvent( TextDecoder.decode(new byte[]{}, 28)+ level, null);
    }

    /**
     * The same map instance is passed to every plugin, so a change made by one plugin is seen by
     * the plugins after it.
     */
    public void trackCommonParameter(Map<String, Object> datas) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().trackCommonParameter(datas);
        }
    }

    public void trackCustomParameter(String json) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().trackCustomParameter(json);
        }
    }

    /**
     * Forwards only; use, like buy, records no key event.
     */
    public void use(String item, int cout, double priceInVirtualCurrency) {
        Iterator<AnalyticsSdk> it = this.plugins.iterator();
        while (it.hasNext()) {
            it.next().use(item, cout, priceInVirtualCurrency);
        }
    }
}
