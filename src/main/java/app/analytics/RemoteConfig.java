/*
 * Holds one configuration entry read from a JSONObject. parse fills every field through
 * RouteService lookups with defaults of "" or 0, and the getters return the values unchanged. A
 * parse result of false means the entry has no key and should be discarded, though the object is
 * still populated.
 */
package app.analytics;

import android.text.TextUtils;

import app.assets.archive.RouteService;
import app.text.codec.base.impl.TextDecoder;
import com.chi.lp.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Public int codes from 1 to 6. Several names share a value, such as CONST_E, CONST_M, CONST_K
     * and CONST_C, which are all 1, so a comparison cannot tell those apart.
     */
    public static final int CONST_E = 1;
    public static final int CONST_I = 3;
    public static final int CONST_F = 2;
    public static final int CONST_M = 1;
    public static final int CONST_K = 1;
    public static final int CONST_O = 4;
    public static final int CONST_D = 6;
    public static final int CONST_N = 4;
    public static final int CONST_H = 2;
    public static final int CONST_J = 5;
    public static final int CONST_Q = 5;
    public static final int CONST_A = 2;
    public static final int CONST_L = 3;
    public static final int CONST_B = 6;
    public static final int CONST_G = 3;
    public static final int CONST_C = 1;
    public static final int CONST_P = 4;

    /**
     * Fields hold the last parsed entry and start at Java defaults until parse runs, so string
     * getters on an unparsed object return null.
     */
    private int flag;
    private String key;
    private int type;
    private int priority;
    private int position;
    private int count;
    private int version;
    private int maxRetry;
    private int timeout;
    private String url;
    private String name;
    private String title;
    private int limit;
    private int delay;

    public boolean parse(JSONObject json) {
        // Every field is overwritten on each call, so a reused instance keeps nothing from earlier
        // JSON, and an absent field takes the given default.
        this.key = RouteService.getStringOrDefault(json, StringDecoder.decode(new byte[]{}, 58), "");
        this.type = RouteService.getIntOrDefault(json, StringDecoder.decode(new byte[]{}, 64), 0);
        this.priority = RouteService.getIntOrDefault(json, StringDecoder.decode(new byte[]{}, 56), 0);
        this.position = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 135), 0);
        this.count = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 48), 0);
        this.version = RouteService.getIntOrDefault(json, StringDecoder.decode(new byte[]{}, 191), 0);
        this.maxRetry = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 44), 0);
        this.timeout = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 179), 0);
        this.url = RouteService.getStringOrDefault(json, TextDecoder.decode(new byte[]{}, 139), "");
        this.flag = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 104), 0);
        this.limit = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 250), 0);
        this.delay = RouteService.getIntOrDefault(json, TextDecoder.decode(new byte[]{}, 46), 0);
        this.name = RouteService.getStringOrDefault(json, StringDecoder.decode(new byte[]{}, 245), "");
        this.title = RouteService.getStringOrDefault(json, TextDecoder.decode(new byte[]{}, 179), "");
        // True only for a non-empty key. For example, JSON holding just the key field returns true
        // with every int at 0 and the other strings empty.
        return (TextUtils.isEmpty(this.key) || TextUtils.isEmpty(this.key)) ? false : true;
    }

    public int getType() {
        return this.type;
    }

    public int getDelay() {
        return this.delay;
    }

    public String getKey() {
        return this.key;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getVersion() {
        return this.version;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public int getPosition() {
        return this.position;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPriority() {
        return this.priority;
    }
}
