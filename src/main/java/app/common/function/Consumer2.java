package app.common.function;

/**
 * 定义一个标准的 Consumer 接口
 *
 * @param <T> 参数类型
 */
@FunctionalInterface
public interface Consumer2<T> {

    /**
     * 执行操作
     *
     * @param t 目标
     */
    void accept(T t);
}
