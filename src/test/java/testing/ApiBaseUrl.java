package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

import app.ads.cpu.repository.CacheRepository;
import app.common.utils.MetaDataReader;

/** Points the app's API base-URL setting (the manifest's api_base_url meta-data) at a server on this machine. */
public final class ApiBaseUrl {
    private ApiBaseUrl() {
    }

    public static void set(Application app, String url) {
        Bundle metaData = new Bundle();
        metaData.putString("api_base_url", url);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        forget();
    }

    /** Forgets the settings read so far, and the feed client made from them: an earlier test may have read another server's. */
    public static void forget() {
        Map<?, ?> readSettings = ReflectionHelpers.getStaticField(MetaDataReader.class, "cache");
        readSettings.clear();
        ReflectionHelpers.setField(CacheRepository.getInstance(), "service$delegate",
                ReflectionHelpers.getField(new CacheRepository(), "service$delegate"));
    }
}
