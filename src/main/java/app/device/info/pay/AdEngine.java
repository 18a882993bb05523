/*
 * Holds one set of payment and display settings and converts it to and from a flat string map. The
 * map constructor sorts each entry into a typed field by comparing its key with decoded key
 * strings, and sends any key it does not recognise to the extras map. toMap goes the other way: it
 * writes every typed field under its own decoded key, then copies in the extras. Pay type and pay
 * attribute can also be taken from a PayChannel through copyPayInfo, which is the only path that
 * changes payAttribute.
 */
package app.device.info.pay;

import com.chi.lp.ByteStrings;
import app.core.util.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdEngine {

    private int version = 1;
    private int payType = 0;
    /**
     * Stays -1 unless copyPayInfo runs, because neither the map constructor nor any setter assigns
     * it.
     */
    private int payAttribute = -1;
    private String locale = "";
    private int count = 0;
    private String token = "";
    private String title = "";
    /**
     * Starts at -4, which falls outside the -1 to -3 codes that setStatusCode maps to messages.
     */
    private int status = -4;
    private String host = "";
    private String statusMessage = "";
    private String label = "";
    private int retryCount = 0;
    private float ratio = 0.0F;
    private float scale = 1.0F;
    private String extra = "";
    private String hint = "";
    /**
     * Holds map entries that matched no known key, so toMap can write them back out.
     */
    private HashMap<String, String> extras = new HashMap();


    public AdEngine() {}

    /**
     * Entries with a null key or value are skipped. A numeric field whose value does not parse,
     * such as "abc" for the count key, makes parseInt or parseFloat throw NumberFormatException,
     * so construction stops partway. The keys are compared one after another, and the first match
     * wins.
     */
    public AdEngine(HashMap<String, String> params) {
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            if (key != null && val != null) {
                if (key.equals(StringDecoder.decode(new byte[]{}, 145))) {
                    this.setVersion(Integer.parseInt(val));
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 227))) {
                    this.setCount(Integer.parseInt(val));
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 37))) {
                    this.setTitle(val);
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 255))) {
                    this.setPayType(Integer.parseInt(val));
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 152))) {
                    this.setHost(val);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 95))) {
                    this.setHint(val);
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 164))) {
                    this.setRetryCount(Integer.parseInt(val));
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 46))) {
                    // setStatusCode may overwrite statusMessage. If the input also has the status
                    // message key, whichever of the two entries HashMap iteration reaches last
                    // sets the final message.
                    this.setStatusCode(Integer.parseInt(val));
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 254))) {
                    this.setToken(val);
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 117))) {
                    this.setRatio(Float.parseFloat(val));
                } else if (key.equals(ByteStrings.decode(new byte[]{}, 250))) {
                    this.setScale(Float.parseFloat(val));
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    this.setStatusMessage(val);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 108))) {
                    this.setExtra(val);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 246))) {
                    this.setLocale(val);
                } else if (key.equals(StringDecoder.decode(new byte[]{}, 253))) {
                    this.setLabel(val);
                } else {
                    // Any unmatched key lands in extras, even if it equals one of the keys that
                    // toMap writes.
                    this.putExtra(key, val);
                }
            }
        }

    }

    /**
     * The double-brace initialiser creates an anonymous HashMap subclass that captures engine.
     * String fields passed through String.valueOf become the text "null" when null. Title, host,
     * label, extra and hint are put as they are, so a null field gives a null map value.
     */
    public static HashMap<String, String> toMap(AdEngine engine) {
        HashMap<String, String> map = new HashMap<String, String>() {
            {
                this.put(ByteStrings.decode(new byte[]{}, 223), String.valueOf(engine.getVersion()));
                this.put(StringDecoder.decode(new byte[]{}, 96), String.valueOf(engine.getPayType()));
                this.put(StringDecoder.decode(new byte[]{}, 237), String.valueOf(engine.getPayAttribute()));
                this.put(StringDecoder.decode(new byte[]{}, 18), String.valueOf(engine.getLocale()));
                this.put(ByteStrings.decode(new byte[]{}, 5), String.valueOf(engine.getCount()));
                this.put(ByteStrings.decode(new byte[]{}, 139), String.valueOf(engine.getToken()));
                this.put(StringDecoder.decode(new byte[]{}, 67), engine.getTitle());
                this.put(ByteStrings.decode(new byte[]{}, 138), String.valueOf(engine.getStatus()));
                this.put(ByteStrings.decode(new byte[]{}, 226), engine.getHost());
                this.put(ByteStrings.decode(new byte[]{}, 170), String.valueOf(engine.getStatusMessage()));
                this.put(StringDecoder.decode(new byte[]{}, 24), engine.getLabel());
                this.put(StringDecoder.decode(new byte[]{}, 221), String.valueOf(engine.getRetryCount()));
                this.put(ByteStrings.decode(new byte[]{}, 94), String.valueOf(engine.getRatio()));
                this.put(ByteStrings.decode(new byte[]{}, 110), String.valueOf(engine.getScale()));
                this.put(ByteStrings.decode(new byte[]{}, 123), engine.getExtra());
                this.put(StringDecoder.decode(new byte[]{}, 164), engine.getHint());
            }
        };
        // Extras are copied after the fixed fields, so an extra whose key matches a fixed key
        // replaces that entry. Extras with a null or empty key, or a null value, are dropped.
        Iterator iter = engine.getExtras().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key != null && !key.equals("") && value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayAttribute() {
        return this.payAttribute;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return this.status;
    }

    // Codes -1 to -3 also replace the status message; other codes leave it as is.
    public void setStatusCode(int status) {
        this.status = status;
        switch (status) {
            case -3:
                this.statusMessage = StringDecoder.decode(new byte[]{}, 88);
                break;
            case -2:
                this.statusMessage = StringDecoder.decode(new byte[]{}, 80);
                break;
            case -1:
                this.statusMessage = ByteStrings.decode(new byte[]{}, 94);
        }

    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        // Null becomes an empty string, so getHost never returns null after this setter runs.
        // setStatusMessage and setLabel follow the same rule.
        this.host = host == null ? "" : host;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage == null ? "" : statusMessage;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Overwrites both pay fields from the channel, and a null channel throws NullPointerException.
     */
    public void copyPayInfo(PayChannel payChannel) {
        this.payType = payChannel.getPayType();
        this.payAttribute = payChannel.getPayAttribute();
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public float getRatio() {
        return this.ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getScale() {
        return this.scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        // Unlike setHost, this stores null as is, and so do setTitle, setToken, setLocale and
        // setHint.
        this.extra = extra;
    }

    /**
     * Returns the live map and not a copy, so changes made by callers show up in later toMap
     * output.
     */
    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    public void putExtra(String key, String val) {
        // A duplicate key replaces the earlier value, and HashMap accepts a null key or value
        // here. toMap leaves out entries with a null or empty key or a null value.
        this.extras.put(key, val);
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
