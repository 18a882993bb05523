/*
 * Starts downloading and loading a native-library plugin, at most once, and reports the outcome to
 * a SoLoadListener. load first picks an ABI-specific host, plugin name, plugin path and set of
 * values for the key fields, depending on whether the device is arm64. It then builds a
 * PluginConfig from them, reusing the class loader of a plugin that is already loaded when one is
 * found. Finally it hands the config to PluginManager.load, and that call's success or failure
 * callback is forwarded to the caller's listener.
 */
package com.kwad.components.offline.solder.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.LoadedPlugin;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.protect.runtime.decode.impl.ByteStringDecoder;

/**
 * SO插件加载
 */

public final class PluginLoader {
    /**
     * Guard shared by every call to load. It is set before any work starts and is never cleared
     * here, so once one call gets past the check, every later call returns without loading and
     * without invoking its listener.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * 插件配置相关key
     */
    private static final String pluginConfigKey1 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 202), ByteStringDecoder.decode(new byte[]{}, 153));
    private static final String pluginConfigKey2 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 105), ByteStringDecoder.decode(new byte[]{}, 31));
    private static final String pluginConfigKey3 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 182), ByteStringDecoder.decode(new byte[]{}, 243));
    private static final String pluginConfigKey4 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 195));
    private static final String pluginConfigKey5 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 152), ByteStringDecoder.decode(new byte[]{}, 229));
    private static final String pluginConfigKey6 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 65), ByteStringDecoder.decode(new byte[]{}, 109));
    private static final String pluginConfigKey7 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 169));
    private static final String pluginConfigKey8 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 60));
    private static final String pluginConfigKey9 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 135), ByteStringDecoder.decode(new byte[]{}, 105));
    private static final String pluginConfigKey10 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 37));
    private static final String pluginConfigKey11 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 44), ByteStringDecoder.decode(new byte[]{}, 241));
    private static final String pluginConfigKey12 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 49), ByteStringDecoder.decode(new byte[]{}, 68));
    private static final String pluginConfigKey13 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 51), ByteStringDecoder.decode(new byte[]{}, 147));
    private static final String pluginConfigKey14 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 132));
    private static final String pluginConfigKey15 = FormatUtils.format(ByteStringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 60));
    private static final String pluginConfigKey16 = FormatUtils.format(StringDecoder.decode(new byte[]{}, 141), ByteStringDecoder.decode(new byte[]{}, 164));
    
    
    /**
     * The listener must be non-null because both callbacks call it directly. The method only
     * starts the load. The result arrives later through soLoadListener, when PluginManager invokes
     * the success or failure callback.
     */
    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        if (loadStarted.get()) {
            return;
        }
        // The flag is set before the config is built. A call that fails later in this method still
        // blocks every retry through load.
        loadStarted.set(true);

        String host;
        String pluginName;
        String path;
        // This map becomes config.configMap. Both branches below fill it from the same sixteen key
        // fields, so only the values differ by ABI.
        HashMap<String, String> hashMap = new HashMap<>();
        // The choice is based on AbiUtil.isArm64 alone. Any device that is not arm64 gets the
        // second set of host, name, path and values.
        if (AbiUtil.isArm64(context)) {//64位
            host = ByteStringDecoder.decode(new byte[]{}, 184);
            pluginName = ByteStringDecoder.decode(new byte[]{}, 46);

            hashMap.put(pluginConfigKey2, ByteStringDecoder.decode(new byte[]{}, 240));
            hashMap.put(pluginConfigKey3, ByteStringDecoder.decode(new byte[]{}, 234));
            hashMap.put(pluginConfigKey4, ByteStringDecoder.decode(new byte[]{}, 173));
            hashMap.put(pluginConfigKey1, StringDecoder.decode(new byte[]{}, 146));
            hashMap.put(pluginConfigKey5, StringDecoder.decode(new byte[]{}, 155));
            hashMap.put(pluginConfigKey6, StringDecoder.decode(new byte[]{}, 172));
            hashMap.put(pluginConfigKey7, ByteStringDecoder.decode(new byte[]{}, 35));
            hashMap.put(pluginConfigKey8, StringDecoder.decode(new byte[]{}, 72));
            hashMap.put(pluginConfigKey9, StringDecoder.decode(new byte[]{}, 222));
            hashMap.put(pluginConfigKey10, ByteStringDecoder.decode(new byte[]{}, 169));
            hashMap.put(pluginConfigKey11, ByteStringDecoder.decode(new byte[]{}, 69));
            hashMap.put(pluginConfigKey12, StringDecoder.decode(new byte[]{}, 5));
            hashMap.put(pluginConfigKey13, StringDecoder.decode(new byte[]{}, 207));
            hashMap.put(pluginConfigKey14, StringDecoder.decode(new byte[]{}, 230));
            hashMap.put(pluginConfigKey15, StringDecoder.decode(new byte[]{}, 222));
            hashMap.put(pluginConfigKey16, ByteStringDecoder.decode(new byte[]{}, 27));
            // The arm64 plugin path is chosen here, and the non-arm64 path at the end of the other
            // branch. Both end up in config.pluginPath.
            path = StringDecoder.decode(new byte[]{}, 37);
        } else {//非arm64
            host = StringDecoder.decode(new byte[]{}, 150);
            pluginName = StringDecoder.decode(new byte[]{}, 9);

            hashMap.put(pluginConfigKey2, ByteStringDecoder.decode(new byte[]{}, 51));
            hashMap.put(pluginConfigKey3, ByteStringDecoder.decode(new byte[]{}, 203));
            hashMap.put(pluginConfigKey4, ByteStringDecoder.decode(new byte[]{}, 41));
            hashMap.put(pluginConfigKey1, StringDecoder.decode(new byte[]{}, 9));
            hashMap.put(pluginConfigKey5, StringDecoder.decode(new byte[]{}, 98));
            hashMap.put(pluginConfigKey6, ByteStringDecoder.decode(new byte[]{}, 218));
            hashMap.put(pluginConfigKey7, StringDecoder.decode(new byte[]{}, 79));
            hashMap.put(pluginConfigKey8, ByteStringDecoder.decode(new byte[]{}, 28));
            hashMap.put(pluginConfigKey9, ByteStringDecoder.decode(new byte[]{}, 185));
            hashMap.put(pluginConfigKey10, ByteStringDecoder.decode(new byte[]{}, 168));
            hashMap.put(pluginConfigKey11, StringDecoder.decode(new byte[]{}, 111));
            hashMap.put(pluginConfigKey12, StringDecoder.decode(new byte[]{}, 195));
            hashMap.put(pluginConfigKey13, ByteStringDecoder.decode(new byte[]{}, 65));
            hashMap.put(pluginConfigKey14, ByteStringDecoder.decode(new byte[]{}, 219));
            hashMap.put(pluginConfigKey15, ByteStringDecoder.decode(new byte[]{}, 101));
            hashMap.put(pluginConfigKey16, StringDecoder.decode(new byte[]{}, 138));
            path = StringDecoder.decode(new byte[]{}, 232);
        }

        //配置信息
        PluginConfig config = new PluginConfig();
        // Looks up an already loaded plugin by name. Its class loader, if any, is reused for the
        // plugin being configured.
        LoadedPlugin kwAdPluginLoader = com.kwad.library.solder.core.PluginManager.getPlugin(context, StringDecoder.decode(new byte[]{}, 157));
        Logger2.d(StringDecoder.decode(new byte[]{}, 138), new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 16)).append(kwAdPluginLoader).toString());
        // instanceof is also false when getPlugin returns null. In that case pluginClassLoader
        // keeps its default value in PluginConfig and no exception is thrown.
        if (kwAdPluginLoader instanceof LoadedPlugin) {
            config.pluginClassLoader = kwAdPluginLoader.getPluginClassLoader();
        }
        // The download URL is not stored directly. It is resolved through IdcManager from the
        // ABI-specific host chosen above.
        config.downloadUrl = IdcManager.getInstance().getAddress(host);//根据IDC获取地址
        config.enable = true;
        config.pluginName = pluginName;
        // The version is the same for both ABIs. Only the name, host, path and config values vary.
        config.version = StringDecoder.decode(new byte[]{}, 212);
        config.configMap = hashMap;
        config.pluginPath = path;
        // autoLoad is always set to true here, along with enable. Every plugin configured by this
        // method is requested for automatic loading.
        config.autoLoad = true;

        // PluginManager.load receives the finished config. The anonymous listener is the only link
        // back to the caller, because load itself returns nothing.
        com.kwad.library.solder.core.PluginManager.load(context, config, new com.kwad.library.solder.lib.ext.listener.PluginLoadListener() {
            @Override
            public final void onSuccess(PluginRequest pluginRequest, PluginInfo pluginInfo) {
                // A successful load is reported as onLoaded with no arguments. The request and
                // plugin info are not passed on to the caller.
                notifyLoaded();
            }

            @Override
            public final void onFail(PluginRequest pluginRequest, PluginError pluginError) {
                // Failures are forwarded with the PluginError, so the caller sees both its numeric
                // code and the error object.
                notifyFailed(pluginError);
            }

            private void notifyLoaded() {
                soLoadListener.onLoaded();
            }

            private void notifyFailed(PluginError pluginError) {
                // The code is read from the error before it is passed on. onFailed therefore gets
                // the code as a separate first argument and the full error as the second.
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
            }

        });
    }
}
