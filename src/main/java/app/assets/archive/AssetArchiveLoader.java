package app.assets.archive;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the configuration files the app ships in its assets. */
public final class AssetArchiveLoader {

    /** How the last entries were loaded: {@link #LOAD_PLAIN} when read as they stand in the assets. */
    public static final int LOAD_PLAIN = 3;
    private static int loadMode;

    private AssetArchiveLoader() {
    }

    /** The texts of the asset {@code name} in {@code folder} (the assets' root when empty), read as they stand. */
    public static List<String> loadEntries(Context context, String folder, String name) throws IOException {
        List<String> entries = loadConfigList(context, TextUtils.isEmpty(folder) ? name : folder + "/" + name);
        loadMode = LOAD_PLAIN;
        return entries;
    }

    public static int getLoadMode() {
        return loadMode;
    }

    /**
     * The text of each file in the asset folder {@code name}, or of the asset file {@code name}
     * itself; empty when there is none.
     */
    public static List<String> loadConfigList(Context context, String name) throws IOException {
        List<String> configs = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(name)) {
            return configs;
        }
        AssetManager assets = context.getAssets();
        String[] entries = assets.list(name);
        if (entries != null && entries.length > 0) {
            for (String entry : entries) {
                configs.add(read(assets, name + "/" + entry));
            }
        } else {
            try {
                configs.add(read(assets, name));
            } catch (IOException absent) {
                // no such asset: no configuration
            }
        }
        return configs;
    }

    private static String read(AssetManager assets, String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
