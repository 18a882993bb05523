// Stand-in for the bundled ad SDK's plug-in entry. The SDK's plug-in service is not reached here: a load asked for is
// told its download started (state 1) and then failed; uninstalling removes the plug-in's folder if there is one.
package com.kwad.library.solder.entry;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.request.LoadRequest;

import java.io.File;

public final class Solder {
    /** Error code of a plug-in that could not be downloaded. */
    public static final int ERROR_DOWNLOAD = 2001;

    private Solder() {
    }

    public static void load(Context context, PluginConfig config, SimplePluginListener listener) {
        LoadRequest request = new LoadRequest(config);
        listener.onPreDownload(request);
        request.setState(1);
        PluginError error = new PluginError("plug-in " + config.pluginName + " not downloadable", ERROR_DOWNLOAD);
        request.setError(error);
        listener.onFail(request, error);
    }

    public static void uninstall(Context context, String pluginName) {
        File dir = new File(context.getDir(new com.kwad.library.solder.lib.ext.PluginConfig().getPluginDirName(), Context.MODE_PRIVATE), pluginName);
        delete(dir);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
