/*
 * Formats plugin error messages by wrapping a version name and a message in fixed text, then
 * passes them to LogFacade.error with a tag and an optional throwable. The overloads differ only
 * in which of message and throwable they supply.
 */
package com.kwad.library.solder.lib;

import com.chi.lp.StringDecoder;

import app.log.LogFacade;
import protect.strings.codec.text.decode.ByteStringDecoder;

/**
 * 插件日志
 */
public final class PluginLog {

    private static String buildMessage(String versionName, String message) {
        return new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 57)).append(versionName)
                .append(StringDecoder.decode(new byte[]{}, 248)).append(message)
                .append(StringDecoder.decode(new byte[]{}, 94)).append(emptySuffix()).toString();
    }

    private static String emptySuffix() {
        return "";
    }

    public static void e(String versionName, String message) {
        LogFacade.error(StringDecoder.decode(new byte[]{}, 9), buildMessage(versionName, message), null);
    }

    /**
     * Passes an empty message, so the logged text carries only the version name, and the throwable
     * supplies the detail.
     */
    public static void e(String versionName, Throwable t) {
        LogFacade.error(StringDecoder.decode(new byte[]{}, 213), buildMessage(versionName, ""), t);
    }

    public static void e(String versionName, String message, Throwable t) {
        LogFacade.error(ByteStringDecoder.decode(new byte[]{}, 211), buildMessage(versionName, message), t);
    }
}
