// Stand-in for Retrofit under its shrunk name: hands on to retrofit2.Retrofit.
package oO0ooO00;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for Retrofit under the shrunk name the app's code calls (builder and create);
 * each call hands on to retrofit2.Retrofit.
 */
public final class oo0O0000 {
    private final Retrofit retrofit;

    private oo0O0000(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Retrofit.create. */
    public <T> T oo00ooo(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder. */
    public static final class oo00ooo_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public oo00ooo_2 oOooo0o(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public oo00ooo_2 oO0O0oO(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        public oo00ooo_2 o0ooOOoo(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public oo00ooo_2 oo00ooo(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public oo0O0000 ooOO0o() {
            return new oo0O0000(builder.build());
        }
    }
}
