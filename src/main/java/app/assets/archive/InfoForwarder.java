package app.assets.archive;

import android.content.Context;

import java.util.HashMap;

/**
 * 信息上报转发类
 */
public class InfoForwarder {

    /**
     * 转发上报信息
     */
    public static void report(Context context, String version, HashMap<String, String> reportInfo) {
        //直接上报
        AdViewCallback.reportEvent(context, version, reportInfo);

    }
}
