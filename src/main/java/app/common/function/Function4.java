package app.common.function;

/**
 * 定义一个标准的 Function 接口
 *
 * @param <T> 参数类型
 * @param <R> 返回类型
 */
@FunctionalInterface
public interface Function4<T, R> {

    /**
     * 执行函数
     *
     * @param t 参数
     * @return 返回值
     */
    R apply(T t);
}
