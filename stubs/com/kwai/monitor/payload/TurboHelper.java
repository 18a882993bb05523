/* Stand-in for the Kuaishou attribution SDK's channel helper (not served by any registry): only the members this project calls. */
package com.kwai.monitor.payload;

import android.content.Context;

import com.leon.channel.reader.ChannelReader;

import java.io.File;

/** The channel is the zip comment of the installed APK. */
public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        try {
            return ChannelReader.getChannelByV1(new File(context.getApplicationInfo().sourceDir));
        } catch (Exception e) {
            return null;
        }
    }
}
