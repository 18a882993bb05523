/*
 * Caches the device's IP address, city and country in a key-value store and fills them from one
 * asynchronous HTTP GET. The three getters only read stored values, each defaulting to an empty
 * string. fetchCityInfo sends the request only while the stored IP is empty. Its callback parses
 * the response as JSON and writes the three fields back, so the getters return real values only
 * after a successful fetch has completed.
 */
package app.assets.archive;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.core.util.text.codec.StringCodec;

import app.http.HttpApi;
import app.http.HttpClientManager;
import app.http.HttpResponse;

import java.util.Locale;

import org.json.JSONObject;

public class IpCityUtils {

    public static String TAG = "NetIpCityUtils";

    private static IpCityUtils instance = null;

    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static IpCityUtils getInstance() {
        if (instance == null) {
            instance = new IpCityUtils();
        }
        return instance;
    }

    public String getIp() {
        return MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 1), "");
    }

    public String getCity() {
        return MmkvStore.getString2(StringCodec.decode(new byte[]{}, 49), "");
    }

    /**
     * An empty or missing stored value falls back to the default locale's country code, so the
     * result is empty only if that locale has no country.
     */
    public String getCountry3() {
        String country = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 109), "");
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country;
    }

    /**
     * Does nothing when an IP is already stored, so at most one lookup is made per empty cache.
     */
    public void fetchCityInfo() {
        String ip = MmkvStore.getString2(StringCodec.decode(new byte[]{}, 80), "");
        if (TextUtils.isEmpty(ip)) {
            HttpClientManager httpClientManager = HttpClientManager.getInstance();
            HttpApi.ResponseCallback responseCallback = new HttpApi.ResponseCallback() {

                @Override
                public void onResponse(HttpResponse response) {
                    // The string from getUrl() is the text that is parsed as JSON; an empty one is
                    // logged with a stack trace and nothing is stored.
                    if (!TextUtils.isEmpty(response.getUrl())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.getUrl());
                            // optString yields an empty string for a missing key, so absent fields
                            // overwrite the stored values with empty strings.
                            String city = jsonObject.optString(StringCodec.decode(new byte[]{}, 75));
                            String ip = jsonObject.optString(StringDecoder.decode(new byte[]{}, 102));
                            String country3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, 103));
                            MmkvStore.putString2(StringDecoder.decode(new byte[]{}, 244), ip);
                            MmkvStore.putString2(StringCodec.decode(new byte[]{}, 180), city);
                            MmkvStore.putString2(StringDecoder.decode(new byte[]{}, 94), country3);
                            Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 190) + ip
                                    + StringDecoder.decode(new byte[]{}, 149) + city
                                    + StringDecoder.decode(new byte[]{}, 67) + country3);
                        } catch (Exception e) {
                            // A malformed body fails in the JSONObject constructor before any
                            // value is written.
                            e.printStackTrace();
                            Logger2.log(TAG, StringCodec.decode(new byte[]{}, 81) + e.getMessage());
                        }
                    } else {
                        Logger2.debugWithStack(TAG, StringCodec.decode(new byte[]{}, 111));
                    }
                }
            };
            String url = StringDecoder.decode(new byte[]{}, 224);
            httpClientManager.getAsync(url, null, responseCallback, StringDecoder.decode(new byte[]{}, 77));
        }
    }
}
