package com.galritix.extension;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import util.singleton.Singleton;
import app.assets.archive.AssetArchiveLoader;
import app.assets.archive.Logger2;
import app.ads.manager.AdSdkManager;
import app.store.StringStore;
import app.startup.task.StartupTask;
import sdk.text.codec.util.decode.TextDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ExtensionManager extends Singleton {

    public static ExtensionManager getInstance() {
        return (ExtensionManager) getInstance(ExtensionManager.class);
    }

    private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList<>();

    private final ArrayList<String> extensionClassNames = new ArrayList<>();
    private boolean initialized = false;
    private boolean reInitialized = false;

    private PayResultListener payResultListener = null;

    private HashMap<String, StartupTask> loadedExtensions = new HashMap<>();


    // pre-load extension class names
    public void loadExtensionNames(Context context) {
        extensionClassNames.clear();

        try {

            String fileName = StringStore.shared().lookupValue(StringDecoder.decode(new byte[]{}, 19));

            List<String> configs = AssetArchiveLoader.loadConfigList(context, fileName);

            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 53), TextDecoder.decode(new byte[]{}, 146) + configs.size());

            // read each line, construct obj by line.
            for (int i = 0; i < configs.size(); i++) {
                String line = configs.get(i);
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                JSONObject json = new JSONObject(line);
                if (json.has(TextDecoder.decode(new byte[]{}, 193))) {
                    extensionClassNames.add(json.getString(StringDecoder.decode(new byte[]{}, 53)));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 96), TextDecoder.decode(new byte[]{}, 221) + extensionClassNames.size());
    }

    public void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
        // 依次为这个集合添加监听
        lifeCycleListeners.add(lifeCycleListener);
    }


    public void applicationAttachBaseContext(Application application) {
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 27), TextDecoder.decode(new byte[]{}, 59));
        loadExtensionNames(application);
        reInit();
        // 依次执行所有监听中的attach方法
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onAttachBaseContext(application);
            }
        }
    }

    public void applicationOnCreate(Application application) {
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 244));

        // 依次执行所有监听中的application方法
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onAppCreate(application);
            }
        }
    }

    public void init() {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 69), TextDecoder.decode(new byte[]{}, 205) + extensionClassNames.toString());
        if (!initialized) {
            initialized = true;
            for (String each : extensionClassNames) {
                initExts(each);
            }
        }
    }

    // 初始化扩展
    public void initExts(String className) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 216) + className);
        ClassLoader classLoader = getClass().getClassLoader();
        try {

            // already loaded.
            if (loadedExtensions.containsKey(className)) {
                Logger2.log(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 182) + className);
                StartupTask startup = loadedExtensions.get(className);
                if (startup != null && !startup.enabled) {
                    Logger2.log(TextDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 107));
                    startup.onPrepare(AdSdkManager.getManager().getApplication());
                }
                return;
            }
            Class clPlugin = classLoader.loadClass(className);

            Object obj = clPlugin.newInstance();
            if (obj == null) {
                return;
            }

            if (obj instanceof StartupTask) {
                Logger2.log(TextDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 90));
                StartupTask startup = (StartupTask) obj;
                startup.enabled = true;
                startup.onPrepare(AdSdkManager.getManager().getApplication());
                loadedExtensions.put(className, startup);
                return;
            }

            // otherwise call the extension's init method that takes a Context
            String method = TextDecoder.decode(new byte[]{}, 138);
            Method mtd = clPlugin.getDeclaredMethod(method, Context.class);
            if (mtd != null) {
                mtd.invoke(obj, AdSdkManager.getManager().getContext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reInit() {
        // re-init extension.
        if (!reInitialized) {
            reInitialized = true;
            for (String each : extensionClassNames) {
                ClassLoader classLoader = getClass().getClassLoader();
                try {

                    // already loaded: stops the whole re-init pass.
                    if (loadedExtensions.containsKey(each)) {
                        Logger2.log(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 249) + each);
                        StartupTask startup = loadedExtensions.get(each);
                        if (startup != null && !startup.lazy) {
                            Logger2.log(TextDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 189));
                            startup.onFinish(AdSdkManager.getManager().getApplication());
                        }
                        return;
                    }
                    Class clPlugin = classLoader.loadClass(each);

                    Object obj = clPlugin.newInstance();
                    if (obj == null) {
                        continue;
                    }

                    if (obj instanceof StartupTask) {
                        Logger2.log(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 91));
                        StartupTask startup = (StartupTask) obj;
                        startup.lazy = true;
                        startup.onFinish(AdSdkManager.getManager().getApplication());
                        loadedExtensions.put(each, startup);
                        continue;
                    }

                    // otherwise call the extension's init method that takes a Context
                    String method = TextDecoder.decode(new byte[]{}, 15);
                    Method mtd = clPlugin.getDeclaredMethod(method, Context.class);
                    if (mtd != null) {
                        mtd.invoke(obj, AdSdkManager.getManager().getContext());
                    }

                } catch (Exception e) {
                    // failures are ignored silently here
                }
            }
        }
    }

    public void activityOnCreate(Activity activity) {
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onActivityCreate(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onActivityResume(activity);
            }
        }
    }

    public void activityOnPause(Activity activity) {
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onActivityPause(activity);
            }
        }
    }

    public void setOnPayResult(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void onPayResult(int result, long price) {
        if (payResultListener != null) {
            payResultListener.onPayResult2(result, price);
        }
    }

    public interface PayResultListener {
        void onPayResult2(int result, long price);
    }


    public interface LifeCycleListener {
        /**
         * 各种生命周期方法
         */
        void onAttachBaseContext(Application application);

        void onAppCreate(Application application);

        void onActivityCreate(Activity activity);

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);
    }

}
