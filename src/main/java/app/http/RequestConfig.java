/*
 * Per-HttpApi settings: three timeout values and an ordered header map, with chaining setters for
 * the timeouts. HttpApi.buildHeaders reads the headers.
 */
package app.http;

import com.chi.lp.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {

    /**
     * All three timeouts default to 60.
     */
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;
    /**
     * LinkedHashMap keeps insertion order, and buildHeaders follows that order when copying.
     */
    public Map<String, String> headers = new LinkedHashMap<>();

    /**
     * Returns this so calls chain, for example new
     * RequestConfig().setConnectTimeout(30).setReadTimeout(30).
     */
    public RequestConfig setConnectTimeout(int connectTimeout) { this.connectTimeout = connectTimeout; return this; }

    public RequestConfig setReadTimeout(int readTimeout) { this.readTimeout = readTimeout; return this; }

    public RequestConfig setWriteTimeout(int writeTimeout) { this.writeTimeout = writeTimeout; return this; }

    public Map<String, String> getHeaders() { return headers; }
    /**
     * A null argument is ignored and the current map is kept. A non-null map is stored as given,
     * so later changes by the caller show up here.
     */
    public void setHeaders(Map<String, String> headers) { if (headers != null) this.headers = headers; }
    /**
     * put replaces any existing value for the same key.
     */
    public void addHeader(String key, String value) { headers.put(key, value); }
    public String getHeader(String key) { return headers.get(key); }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 223) + connectTimeout
                + StringDecoder.decode(new byte[]{}, 185) + headers
                + StringDecoder.decode(new byte[]{}, 151)
                + readTimeout
                + StringDecoder.decode(new byte[]{}, 215)
                + writeTimeout + "}";
    }
}
