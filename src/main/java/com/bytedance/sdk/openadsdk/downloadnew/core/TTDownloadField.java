/*
 * Declares constants only, with no behaviour: String keys whose values come from decoding calls at
 * initialization, and int codes numbered in contiguous runs. The String fields are not
 * compile-time constants, because their initializers call methods. Any read of one therefore
 * initializes the interface, which runs every String initializer in order. The int fields are
 * compile-time constants, so the compiler copies their values into each class that reads them.
 * Keys and codes have no link in the code: nothing pairs a key with a code except the names.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import com.chi.lp.StringDecoder;

import strings.encoded.runtime.decoder.EncodedStringReader;

/**
 * 固定Constant变量
 *
 */
public interface TTDownloadField {

    /**
     * Each key is the return value of EncodedStringReader.read or StringDecoder.decode, given a
     * byte array and an int. Which decoder a field uses, and its int argument, are fixed per
     * field. Changing either can change the key's runtime value, and that matters wherever the key
     * is stored or compared.
     */
    String TT_DOWNLOAD_URL = EncodedStringReader.read(new byte[]{}, 159);

    /**
     * Keys using the two decoders are mixed line by line. Moving a field to the other decoder with
     * the same int need not give the same string, because the two methods are separate.
     */
    String TT_DOWNLOAD_MODEL = StringDecoder.decode(new byte[]{}, 222);

    String TT_DOWNLOAD_STATUSCHANGE_LISTENER = EncodedStringReader.read(new byte[]{}, 196);

    String TT_ITEM_CLICK_LISTENER = EncodedStringReader.read(new byte[]{}, 16);

    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER = StringDecoder.decode(new byte[]{}, 1);

    String TT_DOWNLOAD_EVENT_CONFIG = EncodedStringReader.read(new byte[]{}, 224);

    String TT_DOWNLOAD_CONTROLLER = EncodedStringReader.read(new byte[]{}, 211);

    /**
     * method param name
     */
    String TT_HASHCODE = StringDecoder.decode(new byte[]{}, 199);
    /**
     * These keys are resolved at runtime rather than folded by the compiler, so none of them can
     * be a case label in a switch. They have to be matched with equals or used as map keys.
     */
    String TT_ACTIVITY = StringDecoder.decode(new byte[]{}, 106);
    String TT_EXIT_INSTALL_LISTENER = StringDecoder.decode(new byte[]{}, 160);
    String TT_TAG_INTERCEPT = StringDecoder.decode(new byte[]{}, 100);
    String TT_LABEL = StringDecoder.decode(new byte[]{}, 219);
    String TT_META = EncodedStringReader.read(new byte[]{}, 35);
    String TT_HID = StringDecoder.decode(new byte[]{}, 65);
    String TT_ID = StringDecoder.decode(new byte[]{}, 106);
    String TT_ACTION_TYPE_BUTTON = StringDecoder.decode(new byte[]{}, 76);
    String TT_FORCE = StringDecoder.decode(new byte[]{}, 89);
    /**
     * All String initializers run in one pass when the interface first initializes. If any
     * decoding call throws, the interface fails to initialize: the first access raises
     * ExceptionInInitializerError and later accesses raise NoClassDefFoundError, even for keys
     * whose own decoding would have worked.
     */
    String TT_ONEVENT_LOG_HANDLER = EncodedStringReader.read(new byte[]{}, 73);
    String TT_LOG_EXTRA = StringDecoder.decode(new byte[]{}, 199);
    String TT_IS_DISABLE_DIALOG = EncodedStringReader.read(new byte[]{}, 37);
    String TT_USERAGENT = StringDecoder.decode(new byte[]{}, 251);
    String TT_URI = StringDecoder.decode(new byte[]{}, 88);
    String TT_DOWNLOAD_PATH = StringDecoder.decode(new byte[]{}, 248);
    String TT_MATE_IS_EMPTY = EncodedStringReader.read(new byte[]{}, 166);
    String TT_APP_ICON = StringDecoder.decode(new byte[]{}, 129);
    String TT_IS_SHOW_NOTIFICATION = StringDecoder.decode(new byte[]{}, 219);
    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION = StringDecoder.decode(new byte[]{}, 165);
    String TT_EXTRA_JSON = EncodedStringReader.read(new byte[]{}, 74);
    String TT_DOWNLOAD_SETTINGS = EncodedStringReader.read(new byte[]{}, 202);
    String TT_FILE_PATH = EncodedStringReader.read(new byte[]{}, 138);
    String TT_APP_NAME = StringDecoder.decode(new byte[]{}, 112);
    String TT_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, 16);
    String TT_IS_NEED_INDEPENDENT_PROCESS = StringDecoder.decode(new byte[]{}, 111);
    String TT_OPEN_URL = StringDecoder.decode(new byte[]{}, 105);
    String TT_WEB_TITLE = StringDecoder.decode(new byte[]{}, 43);
    String TT_WEB_URL = StringDecoder.decode(new byte[]{}, 22);
    String TT_AUTO_OPEN = StringDecoder.decode(new byte[]{}, 123);
    String TT_DOWNLOAD_MODE = StringDecoder.decode(new byte[]{}, 202);
    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG = EncodedStringReader.read(new byte[]{}, 56);
    String TT_IS_ENABLE_AH = StringDecoder.decode(new byte[]{}, 218);
    String TT_IS_ENABLE_AM = EncodedStringReader.read(new byte[]{}, 229);
    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD = StringDecoder.decode(new byte[]{}, 128);
    String TT_DOWNLOAD_MARKET_INTERCEPTOR = EncodedStringReader.read(new byte[]{}, 213);

    /**
     * This second block of keys has the same form as the first. Only the blank line separates the
     * two, so nothing in the type marks which group a key belongs to.
     */
    String TT_TAG = EncodedStringReader.read(new byte[]{}, 231);
    String TT_CLICK_BUTTON_TAG = StringDecoder.decode(new byte[]{}, 176);
    String TT_CLICK_ITEM_TAG = EncodedStringReader.read(new byte[]{}, 26);
    String TT_LABEL_CLICK_START = EncodedStringReader.read(new byte[]{}, 102);
    String TT_LABEL_CLICK_CONTINUE = EncodedStringReader.read(new byte[]{}, 161);
    String TT_LABEL_CLICK_PAUSE = EncodedStringReader.read(new byte[]{}, 164);
    String TT_LABEL_STORAGE_DENY = EncodedStringReader.read(new byte[]{}, 237);
    String TT_LABEL_CLICK_INSTALL = EncodedStringReader.read(new byte[]{}, 24);
    String TT_IS_ENABLE_CLICK_EVENT = EncodedStringReader.read(new byte[]{}, 51);
    String TT_IS_ENABLE_V3_EVENT = EncodedStringReader.read(new byte[]{}, 63);
    String TT_EXTRA_EVENT_OBJECT = StringDecoder.decode(new byte[]{}, 153);
    String TT_DOWNLOAD_SCENE = EncodedStringReader.read(new byte[]{}, 108);
    String TT_IS_SHOW_TOAST = StringDecoder.decode(new byte[]{}, 46);
    String TT_LINK_MODE = EncodedStringReader.read(new byte[]{}, 223);
    String TT_IS_ENABLE_BACK_DIALOG = EncodedStringReader.read(new byte[]{}, 246);
    String TT_IS_ADD_TO_DOWNLOAD_MANAGE = StringDecoder.decode(new byte[]{}, 69);
    String TT_EXTRA_OPERATION = EncodedStringReader.read(new byte[]{}, 91);
    String TT_SHOULD_USE_NEW_WEB_VIEW = StringDecoder.decode(new byte[]{}, 118);
    String TT_INTERCEPT_FLAG = StringDecoder.decode(new byte[]{}, 196);
    String TT_EXTRA_OBJECT = EncodedStringReader.read(new byte[]{}, 130);
    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG = StringDecoder.decode(new byte[]{}, 60);
    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = EncodedStringReader.read(new byte[]{}, 40);
    String TT_ENABLE_NEW_ACTIVITY = StringDecoder.decode(new byte[]{}, 117);
    String TT_CLICK_LABEL = EncodedStringReader.read(new byte[]{}, 239);
    String TT_REFER = EncodedStringReader.read(new byte[]{}, 91);
    String TT_PARAMS_JSON = EncodedStringReader.read(new byte[]{}, 123);
    String TT_EVENT_CONFIG_EXTRA_JSON = EncodedStringReader.read(new byte[]{}, 151);
    String TT_QUICK_APP_EVENT_TAG = StringDecoder.decode(new byte[]{}, 254);
    String TT_EXPECT_FILE_LENGTH = StringDecoder.decode(new byte[]{}, 253);
    String TT_MD5 = StringDecoder.decode(new byte[]{}, 180);
    String TT_EXTRA_VALUE = EncodedStringReader.read(new byte[]{}, 35);
    String TT_IS_AD = StringDecoder.decode(new byte[]{}, 111);
    String TT_MODEL_TYPE = StringDecoder.decode(new byte[]{}, 80);
    String TT_CLICK_TRACK_URL = StringDecoder.decode(new byte[]{}, 219);
    String TT_BACK_UP_URLS = EncodedStringReader.read(new byte[]{}, 178);
    String TT_NOTIFICATION_JUMP_URL = StringDecoder.decode(new byte[]{}, 25);
    String TT_MIME_TYPE = StringDecoder.decode(new byte[]{}, 195);
    String TT_HEADERS = EncodedStringReader.read(new byte[]{}, 213);
    String TT_NEED_WIFI = StringDecoder.decode(new byte[]{}, 208);
    String TT_FILE_NAME = EncodedStringReader.read(new byte[]{}, 132);
    String TT_VERSION_CODE = StringDecoder.decode(new byte[]{}, 190);
    String TT_VERSION_NAME = EncodedStringReader.read(new byte[]{}, 234);
    String TT_QUICK_APP_MODEL_OPEN_URL = StringDecoder.decode(new byte[]{}, 38);
    String TT_QUICK_APP_MODEL_EXTRA_DATA = EncodedStringReader.read(new byte[]{}, 70);
    String TT_EXECUTOR_GROUP = StringDecoder.decode(new byte[]{}, 118);
    String TT_START_TOAST = EncodedStringReader.read(new byte[]{}, 24);
    String TT_SDK_MONITOR_SCENE = EncodedStringReader.read(new byte[]{}, 49);
    String TT_AUTO_INSTALL = StringDecoder.decode(new byte[]{}, 204);
    String TT_DISTINCT_DIR = EncodedStringReader.read(new byte[]{}, 180);
    String TT_ENABLE_PAUSE = EncodedStringReader.read(new byte[]{}, 224);
    /**
     * Last String key. Appending new keys after it keeps the existing initialization order
     * unchanged.
     */
    String TT_FUNNEL_TYPE = StringDecoder.decode(new byte[]{}, 68);

    /**
     * method name
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;
    /**
     * Codes rise by one per line from 0. Because these are compile-time constants, a renumbered
     * code only reaches classes that are recompiled against the new value.
     */
    int CALL_OBTAIN_SDK_VERSION = 1;
    int CALL_IS_INTERCEPT_EVENT = 2;
    int CALL_REMOVE_LOG_HANDLER = 3;
    int CALL_UN_BIND = 4;
    int CALL_BIND = 5;
    int CALL_IS_DOWNLOADING = 6;
    int CALL_CLEAR_ALL_DATA = 7;
    int CALL_CANCEL = 8;
    int CALL_ADD_LOG_HANDLER = 9;
    int CALL_SYNC_CONFIG = 10;
    /**
     * No constant has the value 11, so 10 is followed directly by 12. A new code must not reuse
     * any value in this range, because a receiver switching on these ints could not tell two
     * operations with the same number apart.
     */
    int CALL_TRY_OPEN_MARKET = 12;
    int CALL_WEB_TRY_START_DOWNLOAD = 13;
    int CALL_WEBVIEW_BIND = 14;
    int CALL_IS_MARKET_URI = 15;
    int CALL_ACTION_5_PARAMS = 16;
    int CALL_ACTION_7_PARAMS = 17;
    int CALL_WEBVIEW_UNBIND = 18;
    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;
    int CALL_INIT = 20;
    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;
    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;

    /**
     * From 23 on, codes form runs by name prefix. Codes 23 to 32 have no group prefix,
     * CALL_CONTROLLER_ runs from 33 to 55, the event-config builder is 56 with CALL_EVENT_CONFIG_
     * from 57 to 79, and the model builder is 80 with CALL_DOWNLOAD_MODEL_ from 81 to 153.
     */
    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;
    int CALL_UPDATE_DOWNLOAD_MODE = 24;
    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;
    int CALL_SET_DOWNLOAD_MODE = 26;
    int CALL_GET_DOWNLOAD_MODE = 27;
    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;
    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;
    int CALL_SET_DOWNLOAD_SCENE = 30;
    int CALL_SET_IS_SHOW_TOAST = 31;
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;
    int CALL_CONTROLLER_GET_LINK_MODE = 33;
    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;
    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;
    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;
    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;
    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;
    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;
    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;
    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;
    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;
    /**
     * Code 43 and code 26 both carry SET_DOWNLOAD_MODE in their names but are distinct values, so
     * a handler written for 26 does not see 43, and the reverse.
     */
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;
    int CALL_CONTROLLER_SET_LINK_MODE = 44;
    int CALL_CONTROLLER_IS_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;
    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;
    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;
    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;
    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;
    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;
    int CALL_CONTROLLER_ENABLE_AH = 51;
    int CALL_CONTROLLER_ENABLE_AM = 52;
    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;
    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;
    /**
     * Code 55 closes the contiguous controller run. The one later controller code, 154, sits after
     * the download-model run, so a range test of 33 to 55 for controller codes would miss it.
     */
    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;

    /**
     * Code 56 builds the event config, and 57 to 79 cover its reads and writes.
     */
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;
    int CALL_EVENT_CONFIG_GET_REFER = 57;
    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;
    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;
    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;
    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;
    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;
    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;
    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;
    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;
    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;
    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;
    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;
    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;
    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;
    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;
    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;
    /**
     * Setters are not paired with getters by a fixed offset. The click-button tag is read with 58
     * and written with 73, while the click-item tag is read with 59 and written with 76, so each
     * pair has to be looked up by name.
     */
    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;
    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;
    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;
    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;
    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;
    int CALL_EVENT_CONFIG_SET_REFER = 78;
    /**
     * Code 79 is the only event-config setter whose name matches no getter above it; reads run 57
     * to 71 and writes 72 to 79.
     */
    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;

    /**
     * Code 80 builds the model. None of the codes from 81 to 122 has SET_ directly after the
     * CALL_DOWNLOAD_MODEL_ prefix, while every code from 123 to 153 does. MD5, for example, is
     * read with 82 and written with 123.
     */
    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;
    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;
    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;
    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;
    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;
    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;
    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;
    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;
    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;
    /**
     * Read codes outnumber write codes: 42 values from 81 to 122 against 31 from 123 to 153. Some
     * reads, such as 94 here, have no matching SET code in this interface.
     */
    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;
    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;
    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;
    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;
    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;
    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;
    int CALL_DOWNLOAD_MODEL_IS_AD = 105;
    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;
    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;
    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;
    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;
    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;
    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;
    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;
    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;
    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;
    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;
    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;
    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;
    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;
    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;
    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;
    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;
    /**
     * Write codes follow their own order rather than that of the reads. MD5 is first here at 123,
     * while its read, 82, comes after the ID read at 81. The ID write is 132.
     */
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;
    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;
    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;
    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;
    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;
    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;
    int CALL_DOWNLOAD_MODEL_SET_ID = 132;
    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;
    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;
    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;
    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;
    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;
    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;
    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;
    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;
    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;
    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;
    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;
    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;
    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;
    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;
    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;
    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;
    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;
    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;

    /**
     * 154 is the highest code. Appending after it keeps every existing value unique, while
     * inserting in the middle would shift values already compiled into callers.
     */
    int CALL_CONTROLLER_SET_DOWNLOAD_MARKET_INTERCEPTOR = 154;

    /*
     *方法返回
     */
    /**
     * 获取下载路径
     */
    int GET_DOWNLOAD_PATH = 0;
    /**
     * These two codes reuse 0 and 1, already held by CALL_SHOW_INSTALL_DIALOG and
     * CALL_OBTAIN_SDK_VERSION. A code therefore has meaning only together with the family the
     * receiver expects, and a single switch listing codes from both families would not compile
     * because of duplicate case labels.
     */
    int GET_IS_DOWNLOAD_STORAGE = 1;

}
