// Stand-in for Retrofit's Gson converter factory under its shrunk name: hands on to GsonConverterFactory.
package oO0ooO00.o0O.o0ooOOoo.o0ooOOoo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for Retrofit's Gson converter factory under the shrunk name the app's code uses; hands on to GsonConverterFactory. */
public final class ooOO extends Converter.Factory {
    private final GsonConverterFactory delegate = GsonConverterFactory.create();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
