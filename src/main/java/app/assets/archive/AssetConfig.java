package app.assets.archive;

import android.content.Context;

import java.io.IOException;

/** Where the app's asset pages lie: a page name translates to the asset that holds it. */
public final class AssetConfig {
    private static AssetConfig instance;
    private final Context context;

    private AssetConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AssetConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AssetConfig(context);
        }
        return instance;
    }

    /** The asset path of {@code name}: itself when the assets hold it, else the file named {@code name.*} beside it. */
    public String translate(String name) {
        int slash = name.lastIndexOf('/');
        String folder = slash < 0 ? "" : name.substring(0, slash);
        String file = name.substring(slash + 1);
        try {
            String[] entries = context.getAssets().list(folder);
            if (entries != null) {
                for (String entry : entries) {
                    if (entry.equals(file) || entry.startsWith(file + ".")) {
                        return folder.isEmpty() ? entry : folder + "/" + entry;
                    }
                }
            }
        } catch (IOException unreadable) {
            // no such folder: the name stays as it is
        }
        return name;
    }
}
