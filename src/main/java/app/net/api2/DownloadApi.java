package app.net.api2;

import kotlinx.coroutines.Deferred;

import oO0ooO00.ooOO000o.O0000OOO;
import oO0ooO00.ooOO000o.O0oOOOO;
import oO0ooO00.ooOO000o.ooOO_2;

import okhttp3.ResponseBody;

public interface DownloadApi {

    @ooOO_2
    Deferred<ResponseBody> fetchBody(@O0oOOOO String url);

    /**
     * Same signature as fetchBody; the only difference is the added O0000OOO annotation.
     */
    @O0000OOO
    @ooOO_2
    Deferred<ResponseBody> fetchBodyCached(@O0oOOOO String url);
}
