// Stand-in for OkHttp's logging interceptor under its shrunk name: hands on to HttpLoggingInterceptor.
package ooO0O.oo00ooo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Stand-in for OkHttp's logging interceptor under the shrunk names the app's code uses; hands on to HttpLoggingInterceptor. */
public final class o0ooOOoo implements Interceptor {
    /** HttpLoggingInterceptor.Logger. */
    public interface oo00ooo_2 {
        void o0ooOOoo(String message);
    }

    /** HttpLoggingInterceptor.Level. */
    public enum o0ooOOoo_2 { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor delegate;

    public o0ooOOoo(oo00ooo_2 logger) {
        delegate = new HttpLoggingInterceptor(logger::o0ooOOoo);
    }

    /** setLevel. */
    public void oOooo0o(o0ooOOoo_2 level) {
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
