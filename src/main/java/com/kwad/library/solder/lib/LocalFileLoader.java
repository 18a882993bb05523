/*
 * Base plugin loader whose load only checks that the file at the given path exists, throwing
 * LoadError 4001 when it does not. Subclasses call it before doing their own work.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

import guard.text.strings.decode.impl.StringDecoder;

public class LocalFileLoader extends PluginInfo {
    public LocalFileLoader(String pluginId) {
        super(pluginId);
    }

    private static void verifyFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 14), 4001);
        }
        final String absolutePath = file.getAbsolutePath();
        // A path without this prefix only builds a message and does not fail the load.
        if (!absolutePath.trim().
            startsWith(StringDecoder.decode(new byte[]{}, 237))) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 249)).append(absolutePath);
        }
    }

    @Override
    public void load(Context context, String path) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 66)).append(path);
        File file = new File(path);
        verifyFile(file);
    }
}
