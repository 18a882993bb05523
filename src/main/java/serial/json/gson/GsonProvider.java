package serial.json.gson;

import com.google.gson.Gson;

/** The one Gson the HTTP client's converter uses. */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
