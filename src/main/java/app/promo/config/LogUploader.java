/*
 * Queues log strings and posts them to an HTTP endpoint from a background thread. getInstance4
 * obtains the shared instance and, on its first call, creates the OkHttp client and starts a
 * worker thread. enqueueLog appends to pendingLogs, and the worker polls that list every 10 ms,
 * removing the oldest entry and sending it through uploadLog. The upload URL is read from the ad
 * SDK config when a value is present and cached once found; otherwise a built-in default is used.
 */
package app.promo.config;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.http.HttpApi;
import app.text.codec.TextDecoder;
import util.singleton.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日志上传管理类
 */
public class LogUploader extends Singleton {

    /**
     * Stays empty until a configured URL is found; once it is non-empty, it is returned without
     * consulting the config again.
     */
    private String cachedUploadUrl = "";

    public LogUploader() {
        new HttpApi();
    }

    /**
     * 获取当前的上传地址
     * @return 上传地址
     */
    private String getUploadUrl() {
        // A null config or an empty configured value leaves the cache empty, so the next call
        // checks the config again.
        if (TextUtils.isEmpty(cachedUploadUrl)) {
            if (AdSdkManager.getManager().getConfig() != null) {
                if (!TextUtils.isEmpty(AdSdkManager.getManager().getConfig().getString(StringDecoder.decode(new byte[]{}, 153), ""))) {
                    cachedUploadUrl = AdSdkManager.getManager().getConfig().getString(TextDecoder.decode(new byte[]{}, 147), "");
                }
            }
        }
        // The default is returned without being cached, so a configured URL that appears later can
        // still be picked up.
        if (TextUtils.isEmpty(cachedUploadUrl)) {
            return StringDecoder.decode(new byte[]{}, 2);
        } else {
            return cachedUploadUrl;
        }
    }

    /**
     * 上传日志
     * @param log 日志数据
     */
    private void uploadLog(String log) {
        try {
            MediaType FORM_CONTENT_TYPE = MediaType.parse(TextDecoder.decode(new byte[]{}, 0));
            //创建请求消息体
            RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, log.getBytes());
            // Allows up to three attempts with the same body. A non-200 response loops again, but
            // any exception ends every remaining attempt because the catch sits outside the loop.
            int time = 3;
            // 最多尝试三次，出现异常则直接停止
            while (time > 0) {
                time--;
                String url = getUploadUrl();
                Request request = new Request.Builder().url(url)
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();
                int code = response.code();
                String message = response.message();
                // Reads the whole response body into a string, which is only used for the debug
                // log line below.
                String result = response.body().string();
                String tag = TextDecoder.decode(new byte[]{}, 198);
                Logger2.debugWithStack(tag, StringDecoder.decode(new byte[]{}, 149) + result);
                if (code == 200) {
                    break;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** 待上传到服务器的日志数据. */
    public CopyOnWriteArrayList<String> pendingLogs = new CopyOnWriteArrayList<>();

    /**
     * 获取实例
     */
    public static LogUploader getInstance4() {
        // initClient runs on every call but returns at once after the first, so the worker thread
        // starts once per instance.
        LogUploader instance = (LogUploader) Singleton.getInstance(LogUploader.class);
        instance.initClient();
        return instance;
    }

    /** HTTP 客户端. */
    private OkHttpClient client = null;
    /** 是否已初始化. */
    private boolean initialized = false;
    /**
     * 初始化
     */
    private void initClient() {
        if (initialized) {
            return;
        }
        initialized = true;
        client = new OkHttpClient();
        client.newBuilder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
        //开始工作
        startWorker();
    }

    public static void sendLog(LogUploader instance4, String s) {
        instance4.uploadLog(s);
    }

    /**
     * 开始线程
     */
    public void startWorker() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The loop never exits; an interruption is only printed. Entries are sent one at a
                // time, so a slow upload with retries delays every later entry.
                while (true) {
                    try {
                        sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (pendingLogs.size() > 0) {
                        // Taking index 0 sends logs in the order they were enqueued.
                        String log = pendingLogs.remove(0);
                        sendLog(LogUploader.this, log);
                    }
                }
            }
        };
        thread.start();
    }


    /**
     * 添加需要发送的日志
     * @param log 日志内容
     */
    public void enqueueLog(String log) {
        // CopyOnWriteArrayList lets callers on any thread add entries while the worker checks size
        // and removes entries, without extra locking.
        pendingLogs.add(log);
    }
}
