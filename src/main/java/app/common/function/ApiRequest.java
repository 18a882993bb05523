package app.common.function;

/**
 * 标记接口
 */
public interface ApiRequest {
}
