package app.image.tracking;

import java.util.Map;

/**
 * 事件追踪接口
 */
public interface EventTracker {

    /**
     * 发送事件
     * @param eventName 事件名称
     */
    void send(String eventName);

    /**
     * 发送带参数的事件
     * @param eventName 事件名称
     * @param params 参数集合
     */
    void sendWithParams(String eventName, Map<String, String> params);

    /**
     * 设置最大缓存数量
     * @param maxSize 缓存大小
     */
    void setMaxCacheSize(int maxSize);

    /**
     * 设置上传间隔
     * @param seconds 间隔时间
     */
    void setUploadInterval(int seconds);

    /**
     * 设置日志级别
     * @param level 日志级别
     */
    void setLogLevel(int level);
}
