/*
 * Builds Retrofit services on top of up to four lazily created OkHttpClient instances, one cached
 * per combination of redirect following and the offline cache interceptor. createService
 * normalizes the base URL, passes the Gson converter and the RxJava3 call adapter through the
 * optional transformer, attaches the matching client from getClient, and then lets the optional
 * configurer adjust the builder. All clients share one header interceptor, so its suffix can
 * change at any time. Logging, the configurer's build hook and the other settings are applied only
 * when a slot is first built. init must run before the first client is built, because building
 * reads the cache directory from the stored context.
 */
package app.network.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.databinding.aggregate.ConsoleLog;
import app.net.logging.AdContextHolder;
import app.net.logging.LoggingInterceptor;
import app.net.logging.LoggingLevel;
import app.common.utils.NetworkUtils;
import app.support.text.codec.impl.StringCodec;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import serial.json.gson.GsonProvider;

public final class HttpClientProvider {

    /**
     * Read only when a client slot is first built, so changing it later leaves already cached
     * clients as they were.
     */
    public static boolean debugLogging = false;
    public static final int maxRetries = 12;

    /**
     * Set by init. getClient and the offline cache interceptor both dereference it.
     */
    private static Context appContext;
    /**
     * Optional. When it is null, createService falls back to identityTransformer.
     */
    private static RequestResponseTransformer transformer;
    /**
     * Optional hook, read on each createService call and whenever a client slot is first built.
     * When it is null, both callbacks are skipped.
     */
    private static ClientConfigurer clientConfigurer;

    /**
     * One cached client per combination, indexed by selectClientIndex:
     * 0 follows redirects, no cache interceptor
     * 1 follows redirects, with cache interceptor
     * 2 no redirects, no cache interceptor
     * 3 no redirects, with cache interceptor
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];

    /**
     * Default transformer that returns both factories unchanged.
     */
    private static final RequestResponseTransformer identityTransformer =
            new RequestResponseTransformer(){
                @Override
                public Converter.Factory transformRequest(Converter.Factory requestObservable) {
                    return requestObservable;
                }

                @Override
                public CallAdapter.Factory transformResponse(CallAdapter.Factory responseObservable) {
                    return responseObservable;
                }
            };

    /**
     * Called before each client is built, and each time before a service
     * is created from the retrofit builder.
     */
    public interface ClientConfigurer {
        void onServiceCreate(Class<?> clz, Retrofit.Builder builder);

        void onClientBuild(OkHttpClient.Builder builder);
    }

    /**
     * Wraps the converter factory and the call adapter factory;
     * identity by default.
     */
    public interface RequestResponseTransformer {
        Converter.Factory transformRequest(Converter.Factory requestObservable);

        CallAdapter.Factory transformResponse(CallAdapter.Factory responseObservable);
    }

    private HttpClientProvider() {
    }

    /**
     * Adds a header with a 28-day duration to responses while offline.
     */
    private static final Interceptor cacheMaxAgeInterceptor = new Interceptor(){
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            // Connectivity is checked only after proceed, so the request is always sent and only
            // the response it returns is rewritten.
            if (NetworkUtils.isConnected(getAppContext())) {
                // online: response passes through unchanged
                return response;
            }

            // offline: duration of 28 days in seconds
            long time = TimeUnit.DAYS.toSeconds(4 * 7);
            // Four weeks gives 28 * 86400 = 2419200 seconds, which is appended to the second
            // decoded string to form the value. header replaces any existing header of that name
            // on the response.
            return response
                    .newBuilder()
                    .header(StringDecoder.decode(new byte[]{}, 111),
                            StringDecoder.decode(new byte[]{}, 241) + time)
                    .build();
        }
    };

    /**
     * Sets one header to a fixed value, optionally extended by a suffix.
     */
    public static class ExtraHeaderInterceptor implements Interceptor {
        /**
         * Fixed base value from construction. setSuffix always builds on it, so successive
         * suffixes replace each other rather than accumulate.
         */
        private String defaultValue;
        private String value;
        private ExtraHeaderInterceptor(String value) {
            this.defaultValue = value;
            this.value = value;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Copied once so that the empty check and the header that is sent use the same value
            // for this request.
            String localValue = value;
            // A null or empty value sends the request untouched instead of setting a blank header.
            if (!TextUtils.isEmpty(localValue)) {
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.header(StringDecoder.decode(new byte[]{}, 144), localValue);
                // The rebuilt request keeps the original method and body.
                requestBuilder.method(request.method(), request.body());
                return chain.proceed(requestBuilder.build());
            } else {
                return chain.proceed(request);
            }
        }

        /**
         * For example, with base "X", setSuffix("a") then setSuffix("b") leaves "Xb", and a null
         * or empty suffix restores "X".
         */
        public synchronized void setSuffix(String suffix) {
            if (!TextUtils.isEmpty(suffix)) {
                value = defaultValue + suffix;
            } else {
                value = defaultValue;
            }
        }
    }

    static {
        int api = Build.VERSION.SDK_INT;
        // Places the device API level between two decoded strings, so API 33 gives prefix + "33" +
        // suffix.
        String userAgent = StringCodec.decode(new byte[]{}, 183) + api +
                        StringCodec.decode(new byte[]{}, 14);
        versionHeaderInterceptor = new ExtraHeaderInterceptor(userAgent);
    }

    private static final ExtraHeaderInterceptor versionHeaderInterceptor;

    public static final String userAgentHeader =
            StringCodec.decode(new byte[]{}, 158);

    public static void setUserAgentSuffix(String suffix) {
        // Every client carries this same interceptor instance, so the change reaches cached
        // clients on their next request.
        versionHeaderInterceptor.setSuffix(suffix);
    }

    public static void setTransformer(RequestResponseTransformer transformer) {
        HttpClientProvider.transformer = transformer;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static <S> S createService(Class<S> service, String baseUrl,
                                      boolean enableFollowRedirects,
                                      boolean enableCache) {
        // A null base URL becomes empty, and an empty one skips the check below, so charAt is
        // never called on an empty string.
        String adUrl = null == baseUrl ? "" : baseUrl;

        if (adUrl.length() > 0 && adUrl.charAt(adUrl.length() - 1) != '/') {
            // a non-empty URL not ending in '/' gets a suffix appended
            adUrl += StringCodec.decode(new byte[]{}, 5);
        }

        // Read into a local so the null check and the use see the same transformer. A later
        // setTransformer affects only services created afterwards.
        RequestResponseTransformer tmpTransformer = transformer;
        if (tmpTransformer == null) {
            tmpTransformer = identityTransformer;
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(adUrl);

        // The transformer receives the factory built on the shared GsonProvider instance and may
        // wrap or replace it.
        builder.addConverterFactory(
                tmpTransformer.transformRequest(
                GsonConverterFactory.create(GsonProvider.get()))
        );

        // Calls adapted by this factory subscribe on the io scheduler by default.
        builder.addCallAdapterFactory(
                tmpTransformer.transformResponse(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        );

        // Reuses the cached client for this flag pair, building it on first use.
        builder.client(getClient(enableFollowRedirects, enableCache));

        ClientConfigurer tmpConfigurer = clientConfigurer;
        if (tmpConfigurer != null) {
            // Runs after the converter, adapter and client are set, so the configurer can override
            // any of them before build.
            tmpConfigurer.onServiceCreate(service, builder);
        }
        return builder.build().create(service);
    }

    /**
     * For example, followRedirects=false and useCache=true give index 3, matching the table on
     * clients.
     */
    private static int selectClientIndex(boolean enableFollowRedirects, boolean useCache) {
        int index;
        if (enableFollowRedirects) {
            if (useCache) {
                index = 1;
            } else {
                index = 0;
            }
        } else {
            if (useCache) {
                index = 3;
            } else {
                index = 2;
            }
        }
        return index;
    }

    public static OkHttpClient getClient(boolean enableFollowRedirects,
                                         boolean enableCache) {
        int index = selectClientIndex(enableFollowRedirects, enableCache);
        OkHttpClient okHttpClient = clients[index];

        // A null slot means this combination has not been built yet. The finished client is stored
        // back at the end so later calls reuse it.
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // bypass any system proxy
            builder.proxySelector(new ProxySelector(){
                @Override
                public List<Proxy> select(URI uri) {
                    // close all proxies
                    return Collections
                            .singletonList(Proxy.NO_PROXY);
                }

                // Failures are not recorded, so the selector keeps returning a direct connection.
                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
            // Added first, so it sets its header before the cache, configurer and logging
            // interceptors see the request.
            builder.addInterceptor(versionHeaderInterceptor);

            if (enableCache) {
                // Only clients built with enableCache get the offline rewrite, but the disk cache
                // below is attached to every client.
                builder.addInterceptor(cacheMaxAgeInterceptor);
            }

            // configure cache dir
            File cacheDir = new File(getAppContext().getCacheDir(),
                    StringCodec.decode(new byte[]{},25));

            // enable 10M cache
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
            // The size limit is 10 * 1024 * 1024 = 10485760 bytes, in a subdirectory of the app
            // cache directory. getAppContext() must already be non-null here.
            builder.cache(cache);

            ClientConfigurer tmpConfigurer = clientConfigurer;
            if (tmpConfigurer != null){
                // Runs before the logging interceptor and the redirect and timeout settings, so
                // the timeouts below override any the configurer sets.
                tmpConfigurer.onClientBuild(builder);
            }

            // As the last interceptor added, the logger sees requests that already carry the
            // header and responses before the cache interceptor rewrites them.
            if (debugLogging) {
                ConsoleLog.traceRaw(StringCodec.decode(new byte[]{}, 202));
                // log requests
                builder.addInterceptor(
                        new LoggingInterceptor.InterceptorBuilder()
                                .setDebug(true)
                                .setLevel(LoggingLevel.loading)
                                .setType(4)
                                .setSink(new AdContextHolder())
                                .setRequestTag(StringCodec.decode(new byte[]{}, 4))
                                .setResponseTag(StringDecoder.decode(new byte[]{}, 32))
                                .setHeader(StringDecoder.decode(new byte[]{}, 163),
                                        StringDecoder.decode(new byte[]{}, 238))
                                .build2()
                );

            } else {

                ConsoleLog.traceRaw(StringDecoder.decode(new byte[]{}, 66));
            }

            // When the flag is true, OkHttp's default redirect handling stays in place. False also
            // stops redirects that switch between HTTP and HTTPS.
            if (!enableFollowRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }

            // Connecting gives up after 10 s, and each write or read gives up after 30 s without
            // progress.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            okHttpClient = builder.build();
            clients[index] = okHttpClient;
        }
        return okHttpClient;
    }

    public static void setClientConfigurer(ClientConfigurer configurer) {
        clientConfigurer = configurer;
    }

    public static void init(Context context) {
        // Only the first call stores anything, and the application context is kept instead of the
        // context that was passed in.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
