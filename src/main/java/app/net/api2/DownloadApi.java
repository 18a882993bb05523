package app.net.api2;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadApi {

    @GET
    Deferred<ResponseBody> fetchBody(@Url String url);

    /**
     * Same signature as fetchBody; the only difference is the added Streaming annotation.
     */
    @Streaming
    @GET
    Deferred<ResponseBody> fetchBodyCached(@Url String url);
}
