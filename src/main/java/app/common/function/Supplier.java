package app.common.function;

/**
 * 定义一个标准的 Supplier 接口
 *
 * @param <R> 返回类型
 */
@FunctionalInterface
public interface Supplier<R> {

    /**
     * 执行获取逻辑
     *
     * @return 操作值
     */
    R apply();
}
