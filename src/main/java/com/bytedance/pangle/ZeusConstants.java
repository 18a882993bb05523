/*
 * Holds shared constants for plugin handling: a size limit, several time intervals, and strings
 * decoded at class load for directories, an assets path, a metadata prefix, an id, a content type,
 * a server address, an activity and provider authorities.
 */
package com.bytedance.pangle;

import com.chi.lp.StringDecoder;

import vendor.text.codec.core.impl.EncodedStrings;

public class ZeusConstants {

    /**
     * 支持的最大的插件包大小，单位字节
     */
    public static final int MAX_SIZE = 32 * 1024 * 1024;

    /**
     * 30 * 60 gives 1800 with no factor of 1000, unlike the millisecond values below.
     */
    public static final long AUTO_DOWNLOAD_INTERVAL = 30 * 60L;

    /**
     * 24 hours in milliseconds: 86,400,000.
     */
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 24 * 60 * 60 * 1000L;

    /**
     * Three days in milliseconds: 259,200,000.
     */
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 3 * 24 * 60 * 60 * 1000L;

    /**
     * Five minutes in milliseconds: 300,000.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5 * 60 * 1000L;

    /**
     * Five seconds in milliseconds: 5,000.
     */
    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5 * 1000L;

    /**
     * These four paths are not final, so other code may reassign them after they are decoded at
     * class load.
     */
    public static String INTERNAL_PLUGIN_DIR = EncodedStrings.decode(new byte[]{}, 172);
    public static String DOWNLOAD_DIR = EncodedStrings.decode(new byte[]{}, 212);
    public static String PLUGIN_DIR = EncodedStrings.decode(new byte[]{}, 226);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = StringDecoder.decode(new byte[]{}, 173);
    /**
     * Built from two decoded parts, the first upper-cased with the default locale before they are
     * joined.
     */
    public static final String METE_DATA_PREFIX = StringDecoder.decode(new byte[]{}, 25).toUpperCase() + EncodedStrings.decode(new byte[]{}, 94);

    public static final String sdkId = EncodedStrings.decode(new byte[]{}, 239);
    public static final String CONTENT_TYPE = EncodedStrings.decode(new byte[]{}, 206);
    public static final String PLUGIN_CONFIG_SERVER_URL = StringDecoder.decode(new byte[]{}, 40);
    public static final String TARGET_ACTIVITY = StringDecoder.decode(new byte[]{}, 84);
    public static final String SERVER_MANAGER_AUTHORITY = StringDecoder.decode(new byte[]{}, 192);
    public static final String PROVIDER_MANAGER_AUTHORITY = EncodedStrings.decode(new byte[]{}, 126);
}
