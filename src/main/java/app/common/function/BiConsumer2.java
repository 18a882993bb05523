package app.common.function;

/**
 * 定义一个标准的 BiConsumer 接口
 *
 * @param <T> 第一个参数类型
 * @param <O> 第二个参数类型
 */
@FunctionalInterface
public interface BiConsumer2<T, O> {

    /**
     * 执行操作
     *
     * @param t 第一个参数
     * @param o 第二个参数
     */
    void accept(T t, O o);
}
