package app.ad.settings;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The remote-config model: a number read from the settings, or the built-in value when it is missing or no number. */
public class RemoteConfigTest {

    @Test
    public void limitComesFromTheSettingsOrFallsBack() {
        Gson gson = new Gson();
        assertEquals(7, gson.fromJson("{\"vText\":\"7\"}", RemoteConfig.class).getVCount());
        assertEquals(1, gson.fromJson("{\"vText\":\"0\"}", RemoteConfig.class).getVCount());
        assertEquals(50, gson.fromJson("{\"vText\":\"\"}", RemoteConfig.class).getVCount());
        assertEquals(50, new RemoteConfig().getVCount());
    }
}
